/*
 * Handles the No button of the delete dialog by doing nothing. AlertDialog closes itself after a
 * button click.
 */
package app.status.gallery;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(DeleteClickListener2 deleteClickListener2) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
