/*
 * Handles a click on the dialog it is attached to by starting a DeleteFilesTask3 with this
 * listener; the button index is not checked.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final VideoSelectionCallback host;

    public ConfirmDeleteListener(VideoSelectionCallback host) {
        this.host = host;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteFilesTask3(this).execute();
    }
}
