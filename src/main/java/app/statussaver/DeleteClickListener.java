/*
 * Positive-button handler of the delete dialog: each press starts a new DeleteTask, which reaches
 * the fragment through this listener's callback field and deletes the selected files off the main
 * thread.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ActionModeCallback callback;

    public DeleteClickListener(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(DialogInterface dialog, int which) {
        new DeleteTask(this).execute();
    }
}
