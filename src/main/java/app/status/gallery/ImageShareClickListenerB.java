package app.status.gallery;

import android.view.View;

/**
 * Despite the name, plays the media at the position through the owner's AdManager.
 */
public class ImageShareClickListenerB implements View.OnClickListener {
    public final BusinessImageAdapter owner;
    public final int position;

    public ImageShareClickListenerB(BusinessImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uses the list and context of the adapter that bound this cell.
        owner.storageHelper.openVideo(owner.appContext, owner.filePaths, position);
    }
}
