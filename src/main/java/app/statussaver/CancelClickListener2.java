/*
 * Negative-button handler of the delete dialog: it ends the fragment's action mode if one is open,
 * which runs ActionModeCallback.onDestroyActionMode and drops the selection.
 */
package app.statussaver;

import android.content.DialogInterface;

public class CancelClickListener2 implements DialogInterface.OnClickListener {
    public final ActionModeCallback callback;

    public CancelClickListener2(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback.fragment.actionMode != null)
            callback.fragment.actionMode.finish();
    }
}
