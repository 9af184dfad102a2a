/*
 * Swipe-to-refresh handler for ImageFragment that reloads through loadMedia. The spinner is not
 * turned off here.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class StopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ImageFragment fragment;

    public StopRefreshListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMedia();

    }
}
