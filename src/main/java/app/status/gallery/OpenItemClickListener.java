package app.status.gallery;

import android.view.View;

import app.statussaver.ImageStatusFragment;

import mibevan.whatsappstatus.ViewActivity;

/**
 * Opens the viewer at this grid position unless the image fragment is in selection mode.
 */
public class OpenItemClickListener implements View.OnClickListener {

    public final StatusGridAdapter adapter;
    public final int position;

    public OpenItemClickListener(StatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!ImageStatusFragment.selectionMode) {
            // Uses the context and path list of the adapter that bound this cell.
            ViewActivity.startViewer(adapter.context, adapter.paths, position);
        }
    }
}
