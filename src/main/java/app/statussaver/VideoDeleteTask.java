/*
 * Deletes the selected video files on a background thread behind a modal progress dialog.
 * Afterwards it closes the dialog, finishes the action mode, redraws the grid and shows a toast.
 * VideoFragment2 is reached through the listener and callback chain, and the task changes that
 * fragment's displayedPaths directly.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.widget.Toast;

import core.common.ui.helpers.MessageHelper;

import java.io.File;

public class VideoDeleteTask extends AsyncTask<Void, Void, Void> {

    public final VideoDeleteListener owner;

    public VideoDeleteTask(VideoDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        VideoFragment2.getProgressDialog(owner.owner.owner).setMessage("Please wait...");
        VideoFragment2.getProgressDialog(owner.owner.owner).show();
        // The dialog cannot be dismissed by back or outside taps; onPostExecute is what closes it.
        VideoFragment2.getProgressDialog(owner.owner.owner).setCancelable(false);
        VideoFragment2.getProgressDialog(owner.owner.owner).setCanceledOnTouchOutside(false);
    }

    @Override
    public Void doInBackground(Void... unused) {
        try {
            for (int i = 0; i < owner.owner.owner
                    .selectedPaths.size(); i++) {
                // Each selected path is removed from the displayed list before its file is
                // deleted. Files already missing are only dropped from the list. An exception ends
                // the loop silently, and onPostExecute still runs.
                owner.owner.owner.displayedPaths
                        .remove(owner.owner.owner.selectedPaths.get(i));
                File file = new File(owner.owner.owner.selectedPaths.get(i));
                if (file.exists()) file.delete();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (VideoFragment2.getProgressDialog(owner.owner.owner) != null && VideoFragment2.getProgressDialog(owner.owner.owner)
                .isShowing())
            VideoFragment2.getProgressDialog(owner.owner.owner).dismiss();

        // Finishing the mode runs onDestroyActionMode, which replaces the selection list and
        // rebinds the adapter.
        if (owner.owner.owner.actionMode != null) {
            owner.owner.owner.actionMode.finish();
        }
        owner.owner.owner.adapter.notifyDataSetChanged();
        MessageHelper.showToast(owner.owner.owner, "Deleted", Toast.LENGTH_SHORT);

    }
}
