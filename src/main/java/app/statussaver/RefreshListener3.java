/*
 * Swipe-to-refresh handler that asks ImageStatusFragment to reload its files through loadFiles.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    public final ImageStatusFragment fragment;

    public RefreshListener3(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFiles();
    }
}
