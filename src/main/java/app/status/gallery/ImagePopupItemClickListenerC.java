/*
 * Handles the popup items for one GbImageAdapterAlt cell: save passes the path to saveGbStatus and
 * then broadcasts the user action, and share passes the context and path to shareFile.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

public class ImagePopupItemClickListenerC implements PopupMenu.OnMenuItemClickListener {
    public final GbImageAdapterAlt owner;
    public final int position;

    public ImagePopupItemClickListenerC(GbImageAdapterAlt owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.save:
                owner.storageHelper.saveGbStatus(owner.filePaths.get(position));
                owner.sendUserActionBroadcast();
                break;

            case R.id.share:
                owner.storageHelper.shareFile(owner.appContext, owner.filePaths.get(position));
                break;

            default:
                break;

        }
        // Returns true for every item, unknown ones included, so each click counts as consumed.
        return true;
    }

}
