/*
 * Deletes the fragment's selected image files off the main thread while a modal progress dialog is
 * shown. onPreExecute shows the dialog. doInBackground removes each selected path from the
 * fragment's items list and deletes its file. onPostExecute dismisses the dialog, ends the action
 * mode and redraws the grid.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class DeleteTask extends AsyncTask<Void, Void, Void> {
    public final DeleteClickListener listener;

    public DeleteTask(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ImageStatusFragment.getProgressDialog(listener.callback.fragment).setMessage("Please wait...");
        ImageStatusFragment.getProgressDialog(listener.callback.fragment).show();
        // Making the dialog non-cancelable stops back presses from closing it while files are
        // being removed.
        ImageStatusFragment.getProgressDialog(listener.callback.fragment).setCancelable(false);
        ImageStatusFragment.getProgressDialog(listener.callback.fragment).setCanceledOnTouchOutside(false);

    }

    @Override
    public Void doInBackground(Void... args) {
        int i;
        try {
            // An exception stops the loop at that item; later selected paths are not processed,
            // and onPostExecute still runs.
            for (i = 0; i < listener.callback.fragment.selectedItems.size(); i++) {
                listener.callback.fragment.items.remove(listener.callback.fragment.selectedItems.get(i));
                File file = new File(listener.callback.fragment.selectedItems.get(i));
                // A path already missing from disk is still removed from items; the result of
                // delete() is not checked.
                if (file.exists()) {
                    file.delete();
                }
            }

        } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (ImageStatusFragment.getProgressDialog(listener.callback.fragment) != null &&
                ImageStatusFragment.getProgressDialog(listener.callback.fragment).isShowing()) {
            ImageStatusFragment.getProgressDialog(listener.callback.fragment).dismiss();
        }
        // Finishing the mode triggers onDestroyActionMode, which replaces the selection list and
        // rebinds the adapter before the redraw below.
        if (listener.callback.fragment.actionMode != null) {
            listener.callback.fragment.actionMode.finish();

        }
        listener.callback.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(listener.callback.fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
    }
}
