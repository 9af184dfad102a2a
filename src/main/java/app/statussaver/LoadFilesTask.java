/*
 * Scans a fixed folder under external storage in the background and rebuilds the fragment's path
 * and name lists from the .jpg and .mp4 files found there. The results are written straight into
 * StatusFragment2 fields. On the main thread, onPostExecute then builds a new StatusAdapter from
 * those lists, installs it with a layout manager and shows or hides the empty view. The selection
 * and delete code read those same fields afterwards.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.StatusAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class LoadFilesTask extends AsyncTask<Void, Void, Void> {
    public final StatusFragment2 fragment;

    public LoadFilesTask(StatusFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {}

    @Override
    protected Void doInBackground(Void... params) {
        if ((!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        } else {
            // mkdirs creates the folder when it is absent, so a first run with storage mounted
            // lists an empty folder instead of skipping the scan.
            fragment.statusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "StatusSaver/WhatsApp");
            fragment.statusDir.mkdirs();
        }
        // When storage is not mounted, statusDir keeps its previous value; on a first run it is
        // still null here and nothing is listed.
        if (fragment.statusDir != null && fragment.statusDir.isDirectory()) {
            fragment.files = fragment.statusDir.listFiles();
            // listFiles returns null on an I/O error, and an empty array keeps the sort, the log
            // and the loop working.
            if (fragment.files == null) fragment.files = new File[0];
            // Sorted before filtering, so the lists keep the order AdManager.sortByDate gives.
            AdManager.sortByDate(fragment.files);
            // The lists are replaced, not cleared, so an adapter built earlier keeps the old
            // lists.
            fragment.filePaths = new ArrayList();
            fragment.fileNames = new ArrayList();
            Log.d("ImagesLength", fragment.files.length + "");
            // Only images and videos are listed
            for (int i = 0; i < fragment.files.length; ++i) {
                // Matching uses the exact lowercase suffix, so a file named a.JPG is left out.
                if (fragment.files[i].getAbsolutePath().endsWith(".jpg") || fragment.files[i].getAbsolutePath().endsWith(".mp4")) {
                    fragment.filePaths.add(fragment.files[i].getAbsolutePath());
                    fragment.fileNames.add(fragment.files[i].getName());
                }
            }
            // displayedPaths becomes the same list object as filePaths, so a later change to one
            // shows in the other.
            fragment.displayedPaths = fragment.filePaths;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // swipeRefresh is static, so this stops the spinner of the view created most recently.
        if (StatusFragment2.swipeRefresh.isRefreshing()) {
            StatusFragment2.swipeRefresh.setRefreshing(false);
        }
        // A fragment that is no longer attached keeps whatever adapter it had before.
        if (fragment.getActivity() != null) {
            fragment.adapter = new StatusAdapter(fragment.getActivity(), fragment.filePaths, fragment.fileNames, fragment.displayedPaths, fragment.selectedPaths);
        }
        // Skipped when no adapter exists yet, for example when the first load finishes while the
        // fragment is detached.
        if (fragment.adapter != null) {
            fragment.setupLayoutManager();
            fragment.recyclerView.setAdapter(fragment.adapter);
            StatusFragment2.updateEmptyView(fragment);
        }
        super.onPostExecute(aVoid);
    }
}
