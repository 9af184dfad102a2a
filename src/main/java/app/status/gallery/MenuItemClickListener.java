/*
 * Acts on the popup menu built by StatusAdapter.showPopupMenu: del sends the captured item's path
 * to the helper's delete confirmation, and share sends it to shareFile.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public MenuItemClickListener(StatusAdapter statusAdapter, int i) {
        this.adapter = statusAdapter;
        this.position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The path is read from mediaPaths at click time, so the index must still be in range;
        // every branch returns true, even for unknown ids.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.del) {
            if (itemId == R.id.share) {
                this.adapter.helper.shareFile(adapter.appContext, adapter.mediaPaths.get(this.position));
                return true;
            }
        } else {
            this.adapter.helper.confirmDelete(adapter.appContext, adapter.mediaPaths.get(this.position));
            return true;
        }
        return true;
    }
}
