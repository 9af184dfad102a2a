/*
 * Handles the save and share entries of a business grid cell's popup menu. Each acts on the path
 * at the position that was captured when the menu was built.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

public class BusinessLinkMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final int position;
    public final BusinessStatusAdapter adapter;

    public BusinessLinkMenuItemClickListener(BusinessStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.save:
                // Saving goes through the adapter's storage helper and is then followed by the
                // app-wide user-action broadcast.
                adapter.storage.saveBusinessStatus(adapter.paths.get(position));
                adapter.sendUpdateBroadcast();
                break;

            case R.id.share:
                adapter.storage.shareFile(adapter.context, adapter.paths.get(position));
                break;
        }
        // Any item id, including one matched by neither case, is reported as handled.
        return true;
    }
}
