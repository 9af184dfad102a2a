package app.status.gallery;

import android.view.View;

/**
 * Plays the media at a bound adapter position through the adapter's AdManager.
 */
public class PlayClickListener implements View.OnClickListener {
    public final int position;

    public PlayClickListener(GbImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final GbImageAdapter owner;

    @Override
    public void onClick(View view) {

        // Uses the file list of the adapter that bound this cell.
        owner.storageHelper.openVideo(owner.appContext, owner.filePaths, position);
    }

}
