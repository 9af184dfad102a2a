/*
 * Background loader for VideoFragment. It reads a fixed statuses folder on external storage,
 * orders the entries with AdManager.sortByDate and keeps only the .mp4 files, storing the files,
 * paths and names on the fragment through its static setters. Back on the main thread, it stops
 * the refresh spinner and builds an ImageAdapter over those lists and the current selection. It
 * then applies the layout manager and updates the empty view.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.ImageAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
    public final VideoFragment fragment;

    public LoadStatusesTask(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Void doInBackground(Void... params) {

        // Without mounted storage only a toast is shown. mediaDirectory keeps any earlier value,
        // so a folder from a previous load may still be read below.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        } else {
            fragment.mediaDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WhatsApp/Media/.Statuses/");

            // Creating the folder when it is missing lets the listing go ahead on an empty folder.
            fragment.mediaDirectory.mkdirs();
        }
        if (fragment.mediaDirectory != null && fragment.mediaDirectory.isDirectory()) {
            File[] files = fragment.mediaDirectory.listFiles();
            // listFiles returns null on an I/O error, and an empty array keeps the sort and loop
            // working.
            if (files == null) files = new File[0];
            AdManager.sortByDate(files);
            VideoFragment.setFiles(fragment, files);
            VideoFragment.setFilePaths(fragment, new ArrayList<>());
            VideoFragment.setFileNames(fragment, new ArrayList<>());
            Log.e("VideosLength", VideoFragment.getFiles(fragment).length + "");
            for (File file : VideoFragment.getFiles(fragment)) {
                // Only names ending in .mp4 are kept. For example, a.jpg is skipped, while b.mp4
                // is added to both lists at the same index.
                if (file.getAbsolutePath().endsWith(".mp4")) {
                    VideoFragment.getFilePaths(fragment).add(file.getAbsolutePath());
                    VideoFragment.getFileNames(fragment).add(file.getName());
                    Log.e("File_Name", "" + VideoFragment.getFileNames(fragment));

                }
            }
            // items now refers to the same list object as the file paths, so removing entries from
            // items also changes it.
            fragment.items = VideoFragment.getFilePaths(fragment);
        }

        return null;
    }


    @Override
    public void onPostExecute(Void result) {
        if (VideoFragment.refreshLayout.isRefreshing()) {
            VideoFragment.refreshLayout.setRefreshing(false);
        }


        // A detached fragment gets no new adapter, so any earlier adapter stays in place.
        if (fragment.getActivity() != null)
            fragment.adapter = new ImageAdapter(fragment.getActivity(),
                    VideoFragment.getFilePaths(fragment),
                    VideoFragment.getFileNames(fragment),
                    fragment.items,
                    fragment.selectedItems);


        if (fragment.adapter != null) {


            fragment.updateLayoutManager();
            fragment.recyclerView.setAdapter(fragment.adapter);
            VideoFragment.updateEmptyView(fragment);
        }
        super.onPostExecute(result);
    }

}
