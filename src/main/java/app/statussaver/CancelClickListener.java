/*
 * Negative-button handler for the delete dialog. It ends the action mode of the callback's
 * fragment, if one is open, which drops the selection.
 */
package app.statussaver;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final StatusSelectionCallback owner;

    public CancelClickListener(StatusSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.fragment.actionMode != null) {
            owner.fragment.actionMode.finish();
        }
    }
}
