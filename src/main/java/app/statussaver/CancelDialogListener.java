/*
 * Negative-button handler for the status delete dialog: it ends the fragment's selection action
 * mode if one is open, and no file is touched.
 */
package app.statussaver;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final StatusActionCallback callback;

    public CancelDialogListener( StatusActionCallback callback)
    {
        super();
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback.fragment.actionMode != null) {
            callback.fragment.actionMode.finish();
        }
    }
}
