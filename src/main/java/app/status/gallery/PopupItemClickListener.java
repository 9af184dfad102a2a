package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

/**
 * Handles the GbImageAdapter popup menu; the position was captured at bind time.
 */
public class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final GbImageAdapter owner;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An id other than del or share does nothing but still counts as handled.
        switch (item.getItemId()) {

            case R.id.del:
                // Reads the adapter's list at click time, so a list that changed since bind can give
                // a different file or an out-of-range index.
                owner.storageHelper.confirmDelete(owner.appContext, owner.filePaths.get(position));
                break;

            case R.id.share:
                owner.storageHelper.shareFile(owner.appContext, owner.filePaths.get(position));
                break;

            default:
                break;

        }

        // Always true, so the menu event is never passed on.
        return true;
    }

    public PopupItemClickListener(GbImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
