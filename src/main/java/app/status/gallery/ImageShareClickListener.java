package app.status.gallery;

import android.view.View;

/**
 * Despite the name, plays the media at the position through the adapter's AdManager.
 */
public class ImageShareClickListener implements View.OnClickListener {
    public final int position;

    public ImageShareClickListener(ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final ImageAdapter owner;

    @Override
    public void onClick(View view) {
        // Uses the list and context of the adapter that bound this cell.
        owner.storageHelper.openVideo(owner.appContext, owner.filePaths, position);
    }
}
