/*
 * Handles the popup items for one ImageAdapter cell: save passes the path at the stored position
 * to saveStatus, and share passes that path with the context to shareFile.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

public class ImagePopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final ImageAdapter owner;

    public ImagePopupItemClickListener(ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.save:
                // Reads the adapter's list at click time; a shorter list since bind throws here.
                owner.storageHelper.saveStatus(owner.filePaths.get(position));
                break;

            case R.id.share:
                owner.storageHelper.shareFile(owner.appContext, owner.filePaths.get(position));
                break;

            default:
                break;

        }
        // Returns true for every item, unknown ones included, so the menu treats each click as
        // consumed.
        return true;
    }

}
