/*
 * Scans a fixed status folder on external storage on a background thread and hands the results to
 * ImageFragment2. doInBackground writes directory, files, paths, names and displayedPaths straight
 * into the fragment. onPostExecute then builds a fresh BusinessStatusAdapter from those lists,
 * installs the layout manager and adapter, and toggles the empty view. The fragment's
 * selectedPaths list is passed through unchanged, so the selection survives a reload.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.BusinessStatusAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class BusinessImageLoadTask extends AsyncTask<Void, Void, Void> {
    public final ImageFragment2 fragment;

    public BusinessImageLoadTask(ImageFragment2 fragment) {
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
            // The folder is created if absent, so the isDirectory check below passes on a first
            // run.
            fragment.directory = new File(
                    Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + File.separator
                            + "WhatsApp Business/Media/.Statuses/");
            fragment.directory.mkdirs();
        } else {
            // This runs on a background thread, so the toast is posted to the main thread.
            MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        }
        // If storage was not mounted on this run, directory keeps the value from an earlier run,
        // which is null before any successful scan, and the fragment's lists stay as they were.
        if (fragment.directory != null && fragment.directory.isDirectory()) {

            // listFiles gives null if the folder cannot be read; that is listed as an empty folder.
            fragment.files = fragment.directory.listFiles();
            if (fragment.files == null) fragment.files = new File[0];
            // The array is sorted in place before filtering, so paths and names share one order
            // and index i of one matches index i of the other.
            AdManager.sortByDate(fragment.files);
            fragment.paths = new ArrayList<>();
            fragment.names = new ArrayList<>();
            Log.e("ImagesLength", fragment.files.length + "");
            for (int i = 0; i < fragment.files.length; i++) {

               // Only names ending in .jpg, .png, .jpeg, .bmp or .gif are kept; the check is
               // case-sensitive, so "A.JPG" is skipped.
               if (fragment.files[i].getAbsolutePath().endsWith(".jpg")||fragment.files[i].getAbsolutePath().endsWith(".png")||fragment.files[i].getAbsolutePath().endsWith(".jpeg")||fragment.files[i].getAbsolutePath().endsWith(".bmp")||fragment.files[i].getAbsolutePath().endsWith(".gif")) {
                    fragment.paths.add(fragment.files[i].getAbsolutePath());
                    fragment.names.add(fragment.files[i].getName());

                }
            }
            // displayedPaths becomes the same list object as paths, not a copy.
            fragment.displayedPaths = fragment.paths;
        }


        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs on the main thread; the spinner is reached through the static refreshLayout shared
        // by all instances.
        if (ImageFragment2.refreshLayout.isRefreshing()) {
            ImageFragment2.refreshLayout.setRefreshing(false);
        }
        // With no attached activity, the previous adapter, if any, is kept and reused below.
        if (fragment.getActivity() != null) {
            fragment.adapter = new BusinessStatusAdapter(fragment.getActivity(), fragment.paths, fragment.names, fragment.displayedPaths, fragment.selectedPaths);
        }

        if (fragment.adapter != null) {
            fragment.setupLayoutManager();
            fragment.recyclerView.setAdapter(fragment.adapter);
            ImageFragment2.updateEmptyView(fragment);
        }
        fragment.stopRefreshing();
        super.onPostExecute(result);
    }
}
