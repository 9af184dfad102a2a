/*
 * Broadcast receiver that calls loadStatuses on its StatusFragment2 for every broadcast it
 * receives, without reading the intent.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ImageRefreshReceiver extends BroadcastReceiver {
    public final StatusFragment2 owner;

    public ImageRefreshReceiver(StatusFragment2 statusFragment2) {
        this.owner = statusFragment2;
    }

    public void onReceive(Context context, Intent intent) {
        this.owner.loadStatuses();
    }
}
