/*
 * Deletes the host fragment's selected files off the main thread behind a progress dialog that
 * cannot be cancelled. Afterwards it dismisses the dialog, ends selection mode and refreshes the
 * list. Every path is taken from selectedPaths and removed from visiblePaths before its file is
 * deleted. The fragment is reached through confirmListener.host on every access.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class DeleteFilesTask3 extends AsyncTask<Void, Void, Void> {
    public final ConfirmDeleteListener confirmListener;

    public DeleteFilesTask3(ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The message is set and the dialog shown before the background work starts, so the user
        // waits until onPostExecute dismisses it.
        BusVideoFragment.getProgressDialog(confirmListener.host.fragment).setMessage("Please wait...");
        BusVideoFragment.getProgressDialog(confirmListener.host.fragment).show();
        BusVideoFragment.getProgressDialog(confirmListener.host.fragment).setCancelable(false);
        BusVideoFragment.getProgressDialog(confirmListener.host.fragment).setCanceledOnTouchOutside(false);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // A path leaves visiblePaths even when its file is already missing. The result of
            // delete() is not checked. An exception ends the loop and is swallowed, so
            // onPostExecute still runs.
            for (int j = 0; j < confirmListener.host.fragment.selectedPaths.size(); j++) {
                confirmListener.host.fragment.visiblePaths.remove(confirmListener.host.fragment.selectedPaths.get(j));
                File dir = new File(confirmListener.host.fragment.selectedPaths.get(j));
                if (dir.exists()) {
                    dir.delete();
                }
            }
        } catch (Exception ignored) {}

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The null and isShowing checks mean dismiss is only called on a dialog that is up.
        if (BusVideoFragment.getProgressDialog(confirmListener.host.fragment)!= null && BusVideoFragment.getProgressDialog(confirmListener.host.fragment).isShowing()) {
            BusVideoFragment.getProgressDialog(confirmListener.host.fragment).dismiss();
        }

        // Finishing the action mode ends the selection, and notifyDataSetChanged then redraws the
        // list after the removals.
        if (confirmListener.host.fragment.actionMode != null) {
            confirmListener.host.fragment.actionMode.finish();
        }
        confirmListener.host.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(confirmListener.host.fragment.getContext(), "Deleted", Toast.LENGTH_SHORT).show();
    }
}
