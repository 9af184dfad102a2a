/*
 * Negative-button handler for a BusinessSelectionCallback dialog: it finishes the action mode held
 * by that callback's owner, when one is open, ending the current selection.
 */
package app.statussaver;

import android.content.DialogInterface;

public class CancelClickListenerB implements DialogInterface.OnClickListener {
    public final BusinessSelectionCallback owner;

    public CancelClickListenerB(BusinessSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.owner.actionMode != null)
            owner.owner.actionMode.finish();
    }
}
