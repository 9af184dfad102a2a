/*
 * On a tap, hands the owning adapter's context, its whole path list and the bound position to
 * storageHelper.openVideo.
 */
package app.status.gallery;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {

    public final GbImageAdapter owner;
    public final int position;

    public ViewClickListener(GbImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        owner.storageHelper.openVideo(owner.appContext, owner.filePaths, position);
    }

}
