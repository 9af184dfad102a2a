/*
 * Deletes the selected files of the fragment reached through owner.owner.fragment in the
 * background, with a progress dialog around the work. onPreExecute shows the dialog on the UI
 * thread. doInBackground removes each selected path from displayedPaths and deletes the file if it
 * exists. onPostExecute dismisses the dialog, ends the action mode and redraws the adapter, so the
 * fragment's lists are read and changed by both threads.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class BusinessDeleteTask extends AsyncTask<Void, Void, Void> {
    public final BusinessDeleteConfirmListener owner;

    public BusinessDeleteTask(BusinessDeleteConfirmListener businessDeleteConfirmListener) {
        this.owner = businessDeleteConfirmListener;
    }

    public void onPreExecute() {
        super.onPreExecute();
        StatusFragment2.getProgressDialog(this.owner.owner.fragment).setMessage("Please wait...");
        StatusFragment2.getProgressDialog(this.owner.owner.fragment).show();
        // The dialog cannot be cancelled, so the user cannot dismiss it while files are being
        // deleted.
        StatusFragment2.getProgressDialog(this.owner.owner.fragment).setCancelable(false);
        StatusFragment2.getProgressDialog(this.owner.owner.fragment).setCanceledOnTouchOutside(false);
    }

    public Void doInBackground(Void... voidArr) {
        try {
            for (int i = 0; i < this.owner.owner.fragment.selectedPaths.size(); i++) {
                // The path leaves displayedPaths before the delete is tried, so it is gone from
                // the list even if the file stays on disk.
                this.owner.owner.fragment.displayedPaths.remove(this.owner.owner.fragment.selectedPaths.get(i));
                File file = new File(this.owner.owner.fragment.selectedPaths.get(i));
                if (file.exists()) {
                    file.delete();
                }
            }
            return null;
        } catch (Exception e) {
            // An exception ends the loop early; paths handled before it stay removed, and
            // onPostExecute still runs because a value is returned.
            return null;
        }
    }

    public void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        if (StatusFragment2.getProgressDialog(this.owner.owner.fragment) != null && StatusFragment2.getProgressDialog(this.owner.owner.fragment).isShowing()) {
            StatusFragment2.getProgressDialog(this.owner.owner.fragment).dismiss();
        }
        // Finishing the action mode ends the selection; the whole data set is then reported
        // changed, because any number of rows may be gone.
        if (this.owner.owner.fragment.actionMode != null) {
            this.owner.owner.fragment.actionMode.finish();
        }
        this.owner.owner.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(this.owner.owner.fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
    }
}
