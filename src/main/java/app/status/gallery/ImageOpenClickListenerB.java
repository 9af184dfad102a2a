/*
 * Opens ViewActivity's viewer on the adapter's full path list at the bound position, but only
 * while BusVideoFragment.actionModeActive is false, so taps in action mode do nothing here.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.BusVideoFragment;

import mibevan.whatsappstatus.ViewActivity;

public class ImageOpenClickListenerB implements View.OnClickListener {
    public final BusinessImageAdapter owner;
    public final int position;

    public ImageOpenClickListenerB(BusinessImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (!BusVideoFragment.actionModeActive) {
            ViewActivity.startViewer(owner.appContext, owner.filePaths, position);
        }

    }

}
