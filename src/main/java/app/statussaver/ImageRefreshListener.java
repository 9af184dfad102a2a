/*
 * Swipe-to-refresh handler that reloads its StatusFragment2 through the static
 * StatusFragment2.reloadStatuses.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class ImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusFragment2 owner;

    public ImageRefreshListener(StatusFragment2 statusFragment2) {
        this.owner = statusFragment2;
    }

    public void onRefresh() {
        StatusFragment2.reloadStatuses(this.owner);
    }
}
