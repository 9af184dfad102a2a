/*
 * Dialog button handler that finishes the open action mode of the fragment reached through its
 * VideoSelectionCallback. It does nothing when no mode is open.
 */
package app.statussaver;

import android.content.DialogInterface;

public class ImageFinishActionModeListener implements DialogInterface.OnClickListener {
    public final VideoSelectionCallback owner;

    public ImageFinishActionModeListener(VideoSelectionCallback videoSelectionCallback) {
        this.owner = videoSelectionCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.fragment.actionMode != null) {
            this.owner.fragment.actionMode.finish();
        }
    }
}
