/*
 * Dialog button handler that ends the action mode of the callback's fragment, if one is open, so
 * that selection ends together with the dialog.
 */
package app.statussaver;

import android.content.DialogInterface;

public class ActionCancelListener implements DialogInterface.OnClickListener {
    public final ImageActionCallback host;

    public ActionCancelListener(ImageActionCallback imageActionCallback) {
        this.host = imageActionCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (host.fragment.actionMode != null) {
            host.fragment.actionMode.finish();
        }
    }
}
