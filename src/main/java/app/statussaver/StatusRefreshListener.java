/*
 * Swipe-to-refresh handler that asks StatusFragment to reload the statuses of the fragment it was
 * built with.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusFragment fragment;
    public StatusRefreshListener(StatusFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        StatusFragment.reloadStatuses(fragment);
    }
}
