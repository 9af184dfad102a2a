package app.status.gallery;

import android.view.View;

import app.statussaver.ImageStatusFragment;

import mibevan.whatsappstatus.ViewActivity;

/**
 * Opens the viewer at this grid position unless the image fragment is in selection mode.
 */
public class OpenItemClickListener implements View.OnClickListener {

    public final int position;

    public OpenItemClickListener(StatusGridAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!ImageStatusFragment.selectionMode) {
            // Uses the static context and path list that the newest StatusGridAdapter set.
            ViewActivity.startViewer(StatusGridAdapter.context, StatusGridAdapter.paths, position);
        }
    }
}
