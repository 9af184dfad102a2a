/*
 * Broadcast receiver that reloads the status list of the fragment it was built with each time it
 * receives a broadcast, whatever the intent holds.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GridRefreshReceiver extends BroadcastReceiver {
    public final StatusFragment fragment;

    public GridRefreshReceiver( StatusFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadStatuses();
    }
}
