package app.status.gallery;

import android.view.View;

/**
 * Despite the name, plays the media at the position through the owner's AdManager.
 */
public class ImageShareClickListenerC implements View.OnClickListener {
    public final GbImageAdapterAlt owner;
    public final int position;

    public ImageShareClickListenerC(GbImageAdapterAlt owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uses the list and context of the adapter that bound this cell.
        owner.storageHelper.openVideo(owner.appContext, owner.filePaths, position);
    }
}
