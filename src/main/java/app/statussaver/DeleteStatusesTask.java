/*
 * Deletes the files selected in the ImageFragment, reached through the dialog listener and its
 * callback. A progress dialog that cannot be dismissed is shown before the background work starts.
 * When the work finishes, that dialog is dismissed, the action mode ends, the grid is redrawn and
 * a toast confirms the deletion.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class DeleteStatusesTask extends AsyncTask<Void, Void, Void> {
    public final DeleteStatusListener owner;

    public DeleteStatusesTask(DeleteStatusListener deleteStatusListener) {
        this.owner = deleteStatusListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ImageFragment.getProgressDialog(owner.host.fragment).setMessage("Please wait...");
        ImageFragment.getProgressDialog(owner.host.fragment).show();
        // Cannot be cancelled, so the user cannot change the list while files are being deleted.
        ImageFragment.getProgressDialog(owner.host.fragment).setCancelable(false);
        ImageFragment.getProgressDialog(owner.host.fragment).setCanceledOnTouchOutside(false);
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            for (int i = 0; i < owner.host.fragment.selectedItems.size(); i++) {
                // Each selected path is removed from the shown list before its file is deleted. A
                // path whose file no longer exists is only removed from the list.
                owner.host.fragment.items.remove(owner.host.fragment.selectedItems.get(i));
                File file = new File(owner.host.fragment.selectedItems.get(i));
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

        if (ImageFragment.getProgressDialog(owner.host.fragment) != null && ImageFragment.getProgressDialog(owner.host.fragment).isShowing()) {
            ImageFragment.getProgressDialog(owner.host.fragment).dismiss();
        }
        // Finishing the mode triggers the callback's cleanup of the selection before the redraw
        // below.
        if (owner.host.fragment.actionMode != null) {
            owner.host.fragment.actionMode.finish();
        }

        owner.host.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(owner.host.fragment.getContext(), "Deleted", Toast.LENGTH_SHORT).show();


    }
}
