/*
 * Finishes the image selection's action mode when the delete confirmation is declined; no file is
 * touched.
 */
package app.statussaver;

import android.content.DialogInterface;

public class ImageDeleteCancelListener implements DialogInterface.OnClickListener {

    public final ImageActionModeCallback owner;

    public ImageDeleteCancelListener(ImageActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int click_id) {
        // Skipped when the mode has already ended and actionMode was reset to null.
        if (owner.owner.actionMode != null) owner.owner.actionMode.finish();
    }
}
