/*
 * Opens ViewActivity's viewer on the adapter's full path list at the bound position, but only
 * while VideoFragment2.actionModeActive is false, so taps in action mode do nothing.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.VideoFragment2;

import mibevan.whatsappstatus.ViewActivity;

public class ImageOpenClickListenerC implements View.OnClickListener {
    public final GbImageAdapterAlt owner;
    public final int position;

    public ImageOpenClickListenerC(GbImageAdapterAlt owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (!VideoFragment2.actionModeActive) {
            ViewActivity.startViewer(owner.appContext, owner.filePaths, position);
        }

    }

}
