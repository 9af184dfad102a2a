/*
 * Dialog button handler that finishes the open action mode of the fragment reached through its
 * SelectionActionCallback. It does nothing when no mode is open.
 */
package app.statussaver;

import android.content.DialogInterface;

public class FinishActionModeListener implements DialogInterface.OnClickListener {
    public final SelectionActionCallback owner;

    public FinishActionModeListener(SelectionActionCallback selectionActionCallback) {
        this.owner = selectionActionCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.fragment.actionMode != null) {
            this.owner.fragment.actionMode.finish();
        }
    }
}
