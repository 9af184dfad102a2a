/*
 * Deletes the files selected in BusinessStatusFragment, reached through owner.owner.owner, in the
 * background. onPreExecute shows the fragment's progress dialog and makes it non-cancelable.
 * doInBackground removes each selected path from items and deletes the file if it exists.
 * onPostExecute hides the dialog, ends the action mode and redraws the grid.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class ImageDeleteTask2 extends AsyncTask<Void, Void, Void> {
    public final ImageDeleteConfirmListener owner;

    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (BusinessStatusFragment.getProgressDialog(owner.owner.owner) != null && BusinessStatusFragment.getProgressDialog(owner.owner.owner).isShowing()) {
            BusinessStatusFragment.getProgressDialog(owner.owner.owner).dismiss();
        }
        // Finishing the mode fires onDestroyActionMode, which swaps in a new empty selectedItems.
        if (this.owner.owner.owner.actionMode != null) {
            this.owner.owner.owner.actionMode.finish();
        }
        // The whole data set is reported changed, because any number of paths may have left items.
        this.owner.owner.owner.adapter.notifyDataSetChanged();
        Toast.makeText(this.owner.owner.owner.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
    }

    public void onPreExecute() {
        super.onPreExecute();
        BusinessStatusFragment.getProgressDialog(owner.owner.owner).setMessage("Please wait...");
        BusinessStatusFragment.getProgressDialog(owner.owner.owner).show();
        BusinessStatusFragment.getProgressDialog(owner.owner.owner).setCancelable(false);
        BusinessStatusFragment.getProgressDialog(owner.owner.owner).setCanceledOnTouchOutside(false);
    }

    public ImageDeleteTask2(ImageDeleteConfirmListener owner) {
        this.owner = owner;
    }

    public Void doInBackground(Void... voids) {
        try {
            for (int i = 0; i < this.owner.owner.owner.selectedItems.size(); i++) {
                // items is the list the adapter was given, so removing a path here drops its row
                // once the adapter is notified.
                this.owner.owner.owner.items.remove(this.owner.owner.owner.selectedItems.get(i));
                File file = new File(this.owner.owner.owner.selectedItems.get(i));
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
        // The empty catch lets an exception end the loop early; paths already handled stay
        // removed, and onPostExecute still runs.
        return null;
    }
}
