/*
 * Handles the No button of the delete dialog by doing nothing, because an alert dialog button
 * already dismisses the dialog.
 */
package app.statussaver2;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(AdManager adManager) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
