/*
 * Menu button handler for StatusAdapter cells that passes the holder's menu button as the popup
 * anchor, along with the bound index, to StatusAdapter.showPopupMenu.
 */
package app.status.gallery;

import android.view.View;

public class MenuClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final StatusAdapter.StatusItemHolder holder;
    public final int position;

    public MenuClickListener(StatusAdapter statusAdapter, StatusAdapter.StatusItemHolder myStatusHolder, int i) {
        this.adapter = statusAdapter;
        this.holder = myStatusHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showPopupMenu(this.holder.menuButton, this.position);
    }
}
