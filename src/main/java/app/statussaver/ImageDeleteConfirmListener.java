/*
 * Handler for the Yes button of the delete confirmation built in BusinessSelectionCallback.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class ImageDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BusinessSelectionCallback owner;

    public ImageDeleteConfirmListener(BusinessSelectionCallback owner) {
        this.owner = owner;
    }

    @SuppressLint({"StaticFieldLeak"})
    public void onClick(DialogInterface dialog, int which) {
        // Each click starts a new ImageDeleteTask2, because an AsyncTask instance runs only once.
        new ImageDeleteTask2(this).execute();
    }
}
