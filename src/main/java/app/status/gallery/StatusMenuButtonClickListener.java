/*
 * Opens the save/share popup for a link-list cell, anchored on the holder's menu button and tied
 * to the position captured at bind time.
 */
package app.status.gallery;

import android.view.View;

public class StatusMenuButtonClickListener implements View.OnClickListener {

    public final LinkListAdapter adapter;
    public final LinkListAdapter.LinkItemHolder holder;
    public final int position;

    public StatusMenuButtonClickListener(LinkListAdapter adapter, LinkListAdapter.LinkItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showPopupMenu(holder.menuButton, position);
    }
}
