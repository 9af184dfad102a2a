/*
 * Background scan of a fixed status folder on external storage for ImageStatusFragment.
 * doInBackground fills the fragment's files, filePaths, fileNames and items. onPostExecute, on the
 * main thread, stops the static refresh spinner and builds a new StatusGridAdapter over those
 * lists plus the kept selectedItems. It then installs the adapter with the layout manager and
 * updates the empty view.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.StatusGridAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class StatusImageLoadTask extends AsyncTask<Void, Void, Void> {
    public final ImageStatusFragment fragment;

    public StatusImageLoadTask(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... args) {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            fragment.statusDir = new File(
                    Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + File.separator
                            + "WhatsApp/Media/.Statuses/");
            // mkdirs creates the folder if needed, so the isDirectory check below can pass.
            fragment.statusDir.mkdirs();
        } else {
            // This runs on a background thread, so the toast is posted to the main thread;
            // statusDir keeps its previous value, which may be null.
            MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        }
        if (fragment.statusDir != null && fragment.statusDir.isDirectory()) {

            fragment.files = fragment.statusDir.listFiles();
            // listFiles returns null when the folder cannot be read; an empty array keeps the sort
            // and loop working.
            if (fragment.files == null) fragment.files = new File[0];
            AdManager.sortByDate(fragment.files);
            fragment.filePaths = new ArrayList<>();
            fragment.fileNames = new ArrayList<>();
            Log.e("ImagesLength_11", fragment.files.length + "");
            for (File fileX : fragment.files) {
                // Only names ending exactly in ".jpg" are listed; other image types and upper-case
                // extensions are skipped.
                if (fileX.getAbsolutePath().endsWith(".jpg")) {
                    fragment.filePaths.add(fileX.getAbsolutePath());
                    fragment.fileNames.add(fileX.getName());
                    Log.e("Check_my_log", "" + fragment.fileNames);
                }
            }
            // items is the same list instance as filePaths.
            fragment.items = fragment.filePaths;
        }


        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (ImageStatusFragment.refreshLayout.isRefreshing()) {
            ImageStatusFragment.refreshLayout.setRefreshing(false);
        }
        // Without an activity, the earlier adapter stays in place; if none exists yet, nothing is
        // installed.
        if (fragment.getActivity() != null) {
            fragment.adapter = new StatusGridAdapter(fragment.getActivity(), fragment.filePaths, fragment.fileNames, fragment.items, fragment.selectedItems);
        }

        if (fragment.adapter != null) {
            fragment.setupLayoutManager();
            fragment.recyclerView.setAdapter(fragment.adapter);
            ImageStatusFragment.updateEmptyView(fragment);
        }
        super.onPostExecute(result);
    }
}
