/*
 * Pulling to refresh calls VideoFragment2's loadFiles, which reloads its file list.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoFragment2 owner;

    public RefreshListener2(VideoFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadFiles();
    }
}
