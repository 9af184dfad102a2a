/*
 * Reloads its StatusFragment's statuses on each received broadcast. The intent's action and extras
 * are ignored, so the registered filter alone decides when it fires.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ViewRefreshReceiver extends BroadcastReceiver {
    public final StatusFragment fragment;

    public ViewRefreshReceiver(StatusFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadStatuses();
    }
}
