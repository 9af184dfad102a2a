/*
 * Handles the save and share entries of a link-list cell's popup. It reads the path at the
 * captured position from the link adapter's media path list and uses its helper for both actions.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

/**
 * Link-list popup. Saving uses saveGbStatus and then broadcasts a user action. Sharing uses the
 * adapter's app context.
 */
public class StatusLinkMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final LinkListAdapter adapter;
    public final int position;

    public StatusLinkMenuItemClickListener(LinkListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.save:
                adapter.helper.saveGbStatus(adapter.mediaPaths.get(position));
                adapter.sendUserActionBroadcast();
                break;

            case R.id.share:
                // Sharing uses the app context rather than an activity.
                adapter.helper.shareFile(adapter.appContext, adapter.mediaPaths.get(position));
                break;
        }
        // Every item id, including one matched by neither case, is reported as handled.
        return true;
    }
}
