/*
 * Background loader for BusVideoFragment. It reads a fixed business statuses folder on external
 * storage, orders the entries with AdManager.sortByDate and keeps only the .mp4 files, storing the
 * files, paths and names through the fragment's static setters. On the main thread it then stops
 * the spinner and builds a BusinessImageAdapter over those lists and the current selection.
 * Finally it sets up the grid, updates the empty view and stops refreshing.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.BusinessImageAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
    public final BusVideoFragment fragment;

    public LoadVideosTask(BusVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Void doInBackground(Void... params) {

        // Without mounted storage only a toast is shown. mediaDir keeps any earlier value, so a
        // folder from a previous load may still be listed below.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        } else {
            fragment.mediaDir = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/.Statuses/");

            // Creating the folder when it is missing lets the listing go ahead on an empty folder.
            fragment.mediaDir.mkdirs();
        }
        if (fragment.mediaDir != null && fragment.mediaDir.isDirectory()) {
            File[] files = fragment.mediaDir.listFiles();
            // listFiles returns null on an I/O error, and an empty array keeps the sort and loop
            // working.
            if (files == null) files = new File[0];
            AdManager.sortByDate(files);
            BusVideoFragment.setVideoFiles(fragment, files);
            BusVideoFragment.setVideoPaths(fragment,new ArrayList<>());
            BusVideoFragment.setVideoNames(fragment,new ArrayList<>());

            Log.e("VideosLength", BusVideoFragment.getVideoFiles(fragment).length + "");
            for (int i = 0; i < BusVideoFragment.getVideoFiles(fragment).length; i++) {
                File file = BusVideoFragment.getVideoFiles(fragment)[i];
                // Only paths ending in .mp4 are kept, and each kept file adds its path and name at
                // the same index. For example, with files x.jpg and y.mp4, only y.mp4 is listed.
                if (file.getAbsolutePath().endsWith(".mp4")) {
                    BusVideoFragment.getVideoPaths(fragment).add(BusVideoFragment.getVideoFiles(fragment)[i].getAbsolutePath());
                    BusVideoFragment.getVideoNames(fragment).add(BusVideoFragment.getVideoFiles(fragment)[i].getName());
                    Log.e("File_Name",""+BusVideoFragment.getVideoNames(fragment));

                }
            }
            // visiblePaths now refers to the same list object as videoPaths, so later removals
            // from it also change videoPaths.
            fragment.visiblePaths = BusVideoFragment.getVideoPaths(fragment);
        }

        return null;
    }


    @Override
    public void onPostExecute(Void result) {
        if (BusVideoFragment.refreshLayout.isRefreshing()) {
            BusVideoFragment.refreshLayout.setRefreshing(false);
        }


        // A detached fragment gets no new adapter, so any earlier adapter stays in place.
        if (fragment.getActivity() != null)
            fragment.adapter = new BusinessImageAdapter(fragment.getActivity(),
                    BusVideoFragment.getVideoPaths(fragment),
                    BusVideoFragment.getVideoNames(fragment),
                    fragment.visiblePaths,
                    fragment.selectedPaths);


        if (fragment.adapter != null) {


            // setupLayoutManager already attaches the adapter, and the line after it attaches the
            // same adapter again.
            fragment.setupLayoutManager();
            fragment.recyclerView.setAdapter(fragment.adapter);
            BusVideoFragment.updateEmptyView(fragment);
        }

        // The spinner is stopped here even when no adapter could be built.
        fragment.stopRefreshing();
        super.onPostExecute(result);
    }

}
