/*
 * Deletes the selected status files off the UI thread while a progress dialog that cannot be
 * cancelled is up, then ends the selection and refreshes the grid. Paths come from the fragment's
 * selectedPaths; each one is removed from allPaths and then deleted from disk. The fragment is
 * reached through the confirm listener and its callback.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

import core.common.ui.helpers.MessageHelper;

public class DeleteFilesTask2 extends AsyncTask<Void,Void,Void> {
    public final DeleteConfirmListener2 confirmListener;

    public DeleteFilesTask2(DeleteConfirmListener2 confirmListener)
    {
        super();
        this.confirmListener = confirmListener;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        StatusFragment.getProgressDialog(confirmListener.callback.fragment).setMessage("Please wait...");
        StatusFragment.getProgressDialog(confirmListener.callback.fragment).show();
        StatusFragment.getProgressDialog(confirmListener.callback.fragment).setCancelable(false);
        StatusFragment.getProgressDialog(confirmListener.callback.fragment).setCanceledOnTouchOutside(false);
    }

    @Override
    protected Void doInBackground(Void... strings) {
        try {
            // Each selected path is first dropped from allPaths so the grid stops listing it, and
            // then its file is deleted if present. The return value of delete is not checked, and
            // any exception ends the loop, so the remaining paths are skipped without a report.
            for (int i = 0; i < confirmListener.callback.fragment.selectedPaths.size(); i++) {
                confirmListener.callback.fragment.allPaths.remove(confirmListener.callback.fragment.selectedPaths.get(i));
                File file = new File(confirmListener.callback.fragment.selectedPaths.get(i));
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (StatusFragment.getProgressDialog(confirmListener.callback.fragment) != null && StatusFragment.getProgressDialog(confirmListener.callback.fragment).isShowing()) {
            StatusFragment.getProgressDialog(confirmListener.callback.fragment).dismiss();
        }
        if (confirmListener.callback.fragment.actionMode != null) {
            confirmListener.callback.fragment.actionMode.finish();
        }
        confirmListener.callback.fragment.adapter.notifyDataSetChanged();
        // The toast is shown after every run, whether or not each file was actually removed.
        MessageHelper.showToast(confirmListener.callback.fragment, "Deleted", Toast.LENGTH_SHORT);
    }
}
