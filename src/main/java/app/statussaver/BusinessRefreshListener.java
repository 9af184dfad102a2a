/*
 * Swipe-to-refresh handler that calls loadVideos on the BusVideoFragment it was built with, on
 * every refresh gesture.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class BusinessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BusVideoFragment owner;

    public BusinessRefreshListener(BusVideoFragment busVideoFragment) {
        this.owner = busVideoFragment;
    }

    public void onRefresh() {
        this.owner.loadVideos();
    }
}
