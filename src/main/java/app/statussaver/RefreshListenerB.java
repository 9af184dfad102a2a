/*
 * Swipe-to-refresh handler that passes each pull to BusinessStatusFragment's static refresh method
 * for its owner.
 */
package app.statussaver;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListenerB implements SwipeRefreshLayout.OnRefreshListener {
    public final BusinessStatusFragment owner;

    public RefreshListenerB(BusinessStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        BusinessStatusFragment.refresh(owner);
    }
}
