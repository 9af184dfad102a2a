/*
 * Broadcast receiver that calls loadVideos on its BusVideoFragment for every broadcast it
 * receives, without reading the intent's action or extras.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BusinessUpdateReceiver extends BroadcastReceiver {
    public final BusVideoFragment owner;

    public BusinessUpdateReceiver(BusVideoFragment busVideoFragment) {
        this.owner = busVideoFragment;
    }

    public void onReceive(Context context, Intent intent) {
        this.owner.loadVideos();
    }
}
