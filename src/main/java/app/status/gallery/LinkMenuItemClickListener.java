/*
 * Handles the save and share entries of a status grid cell's popup, acting on the path at the
 * position captured at bind time.
 */
package app.status.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;

import mibevan.Statussaver.statusdownloader.R;

public class LinkMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final int position;
    public final StatusGridAdapter adapter;

    public LinkMenuItemClickListener(StatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.save:
                // Unlike the business variant, saving here sends no broadcast afterwards.
                adapter.storage.saveStatus(adapter.paths.get(position));
                break;

            case R.id.share:
                adapter.storage.shareFile(adapter.context, adapter.paths.get(position));
                break;
        }
        // True is returned for every item id.
        return true;
    }
}
