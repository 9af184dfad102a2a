/*
 * Positive-button handler for the video delete confirmation. It starts DeleteFilesTask, which
 * removes the selected files off the main thread and then ends the action mode.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StatusSelectionCallback owner;

    public DeleteConfirmListener(StatusSelectionCallback statusSelectionCallback) {
        this.owner = statusSelectionCallback;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(DialogInterface dialog, int which) {

        new DeleteFilesTask(this).execute();

    }
}
