/*
 * Opens ViewActivity's viewer on the adapter's full path list at the bound position, but only
 * while VideoFragment.selectionActive is false, so taps during selection do nothing here.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.VideoFragment;

import mibevan.whatsappstatus.ViewActivity;

public class ImageOpenClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    public ImageOpenClickListener(ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!VideoFragment.selectionActive) {
            ViewActivity.startViewer(owner.appContext, owner.filePaths, position);
        }

    }

}
