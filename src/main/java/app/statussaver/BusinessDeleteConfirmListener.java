/*
 * Dialog button handler that starts a BusinessDeleteTask when clicked; the task reaches the
 * fragment through this listener's owner field and its SelectionActionCallback.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class BusinessDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SelectionActionCallback owner;

    public BusinessDeleteConfirmListener(SelectionActionCallback selectionActionCallback) {
        this.owner = selectionActionCallback;
    }

    @SuppressLint({"StaticFieldLeak"})
    public void onClick(DialogInterface dialog, int which) {
        // A new task is built on each click, because an AsyncTask instance can run only once.
        new BusinessDeleteTask(this).execute();
    }
}
