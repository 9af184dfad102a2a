/*
 * Deletes the files selected in the VideoFragment, reached through the dialog listener and its
 * callback. A progress dialog that cannot be dismissed is shown before the background work starts.
 * When the work finishes, that dialog is dismissed, the action mode ends, the grid is redrawn and
 * a toast confirms the deletion.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
    public final DeleteConfirmListener owner;

    public DeleteFilesTask(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        VideoFragment.getProgressDialog(owner.owner.fragment).setMessage("Please wait...");
        VideoFragment.getProgressDialog(owner.owner.fragment).show();
        // Cannot be cancelled, so the user cannot act on the list while deletion runs.
        VideoFragment.getProgressDialog(owner.owner.fragment).setCancelable(false);
        VideoFragment.getProgressDialog(owner.owner.fragment).setCanceledOnTouchOutside(false);
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            for (int i = 0; i < owner.owner.fragment.selectedItems.size(); i++) {
                // Each selected path is removed from the shown list first, and then its file is
                // deleted if it still exists. A file that is already gone is skipped.
                owner.owner.fragment.items.remove(owner.owner.fragment.selectedItems.get(i));
                File file = new File(owner.owner.fragment.selectedItems.get(i));
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ignored) {
        }


        return null;
    }


    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (VideoFragment.getProgressDialog(owner.owner.fragment) != null && VideoFragment.getProgressDialog(owner.owner.fragment).isShowing()) {
            VideoFragment.getProgressDialog(owner.owner.fragment).dismiss();
        }
        // Finishing the mode runs onDestroyActionMode, which replaces the selection with an empty
        // list.
        if (owner.owner.fragment.actionMode != null) {
            owner.owner.fragment.actionMode.finish();
        }

        owner.owner.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(owner.owner.fragment.getContext(), "Deleted", Toast.LENGTH_SHORT).show();


    }
}
