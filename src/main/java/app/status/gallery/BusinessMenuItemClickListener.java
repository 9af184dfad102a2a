/*
 * Handles a choice in the popup menu built by BusinessStatusAdapter2.showPopupMenu, passing the
 * captured item's path to the adapter's helper for delete confirmation or for sharing.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

public class BusinessMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BusinessStatusAdapter2 adapter;
    public final int position;

    public BusinessMenuItemClickListener(BusinessStatusAdapter2 businessStatusAdapter2, int i) {
        this.adapter = businessStatusAdapter2;
        this.position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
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
        // Ids other than del and share also return true, so every click counts as handled and
        // nothing else acts on it.
        return true;
    }
}
