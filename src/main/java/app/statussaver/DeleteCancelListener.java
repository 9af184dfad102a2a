/*
 * Ends the video selection's action mode when the delete dialog's negative button is pressed, and
 * leaves the files untouched.
 */
package app.statussaver;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {

    public final VideoActionModeCallback owner;

    public DeleteCancelListener(VideoActionModeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int click_id) {
        // actionMode is null once onDestroyActionMode has run, so this check skips a mode that has
        // already ended.
        if (owner.owner.actionMode != null) owner.owner.actionMode.finish();
    }
}
