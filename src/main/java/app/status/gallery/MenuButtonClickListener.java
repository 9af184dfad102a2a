/*
 * Opens the save/share popup for a status grid cell, anchored on the holder's menu button and tied
 * to the position captured at bind time.
 */
package app.status.gallery;

import android.view.View;

public class MenuButtonClickListener implements View.OnClickListener {

    public final int position;
    public final StatusGridAdapter.ItemViewHolder holder;
    public final StatusGridAdapter adapter;

    public MenuButtonClickListener(StatusGridAdapter statusGridAdapter, StatusGridAdapter.ItemViewHolder holder, int position) {
        this.adapter = statusGridAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the stored position, so a popup always acts on the item bound when this listener
        // was created.
        adapter.showPopupMenu(holder.menuButton, position);
    }
}
