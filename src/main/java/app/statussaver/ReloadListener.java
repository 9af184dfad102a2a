/*
 * Pulling to refresh on ImageFragment2's grid calls the fragment's reloadFiles to rebuild its
 * list.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class ReloadListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ImageFragment2 owner;

    public ReloadListener(ImageFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reloadFiles();
    }
}
