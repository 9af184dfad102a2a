/*
 * Broadcast receiver that calls loadStatuses on its StatusFragment for every broadcast it
 * receives, without reading the intent or the context.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StatusRefreshReceiver extends BroadcastReceiver {
    public final StatusFragment fragment;

    public StatusRefreshReceiver(StatusFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadStatuses();
    }
}
