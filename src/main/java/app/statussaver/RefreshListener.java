/*
 * Swipe-to-refresh handler for VideoFragment. It reloads through loadMedia and then turns the
 * spinner off itself.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoFragment fragment;

    public RefreshListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMedia();
        VideoFragment.refreshLayout.setRefreshing(false);
    }
}
