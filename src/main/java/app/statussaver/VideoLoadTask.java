/*
 * Rebuilds VideoFragment2's list of .mp4 files from a fixed statuses folder on external storage in
 * the background. It then creates a GbImageAdapterAlt over the results on the UI thread.
 * doInBackground replaces the fragment's files, paths and names, points displayedPaths at paths,
 * and runs VideoFragment2.sortPaths before returning.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.GbImageAdapterAlt;
import app.statussaver2.AdManager;

import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class VideoLoadTask extends AsyncTask<Void, Void, Void> {

    public final VideoFragment2 owner;


    public VideoLoadTask(VideoFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(Void... params) {
        // When storage is not mounted, directory is not reassigned, so the isDirectory check below
        // reads whatever value it held before, which may be null (then nothing is listed).
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            MessageHelper.showToast(owner, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        else {
            owner.directory = new File(Environment.getExternalStorageDirectory()
                    + File.separator
                    + "GBWhatsApp/Media/.Statuses/");
            // mkdirs makes sure the folder exists so that the isDirectory check below can pass on
            // first use.
            owner.directory.mkdirs();
        }

        if (owner.directory != null && owner.directory.isDirectory()) {
            File[] files = owner.directory.listFiles();
            // listFiles returns null on an I/O error; an empty array keeps the sort and the loop
            // working.
            if (files == null) files = new File[0];
            AdManager.sortByDate(files);
            owner.files = files;
            owner.paths = new ArrayList<>();
            owner.names = new ArrayList<>();

            MessageHelper.logCount(new StringBuilder(), owner.files.length, "", "VideosLength");
            for (int i = 0; i < owner.files.length; i++) {
                // Only names ending in .mp4, matched case-sensitively, are kept. For example,
                // v.mp4 is listed, while v.jpg and v.MP4 are not.
                if (owner.files[i].getAbsolutePath()
                        .endsWith(".mp4")) {
                    owner.paths.add(owner.files[i]
                            .getAbsolutePath());
                    owner.names.add(owner.files[i].getName());
                    // The whole names list is logged on each match, so each entry repeats the
                    // names found so far.
                    Log.e("File_Name", "" + owner.names);
                }
            }
            // After this, displayedPaths and paths are the same list object.
            owner.displayedPaths = owner.paths;
            // sortPaths is called on the background thread, after the lists are filled.
            VideoFragment2.sortPaths(owner);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // refreshLayout is static and belongs to the most recently created view.
        if (VideoFragment2.refreshLayout.isRefreshing()) {
            VideoFragment2.refreshLayout.setRefreshing(false);
        }

        if (owner.getActivity() != null)
            owner.adapter = new GbImageAdapterAlt(owner
                    .getActivity(), owner.paths, owner.names, owner
                    .displayedPaths, owner.selectedPaths);

        // Here the layout manager is set before the adapter, while StatusLoadTask sets the adapter
        // first.
        if (owner.adapter != null) {
            owner.setupLayoutManager();
            owner.recyclerView.setAdapter(owner.adapter);
        }
        owner.stopRefreshing();
        super.onPostExecute(result);
    }
}
