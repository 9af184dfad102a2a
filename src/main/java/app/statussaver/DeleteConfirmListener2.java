/*
 * Positive-button handler for the status delete dialog; it starts a DeleteFilesTask2, which
 * reaches the fragment and its selection through this listener's callback.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    public final StatusActionCallback callback;

    public DeleteConfirmListener2(StatusActionCallback callback)
    {
        super();
        this.callback = callback;
    }
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteFilesTask2(this).execute();
    }
}
