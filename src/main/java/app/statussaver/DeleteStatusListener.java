/*
 * Positive-button handler for the image delete confirmation. It starts DeleteStatusesTask, which
 * removes the selected files off the main thread and then ends the action mode.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class DeleteStatusListener implements DialogInterface.OnClickListener {
    public final ImageActionCallback host;

    public DeleteStatusListener(ImageActionCallback imageActionCallback) {
        this.host = imageActionCallback;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(DialogInterface dialog, int which) {

        new DeleteStatusesTask(this).execute();

    }
}
