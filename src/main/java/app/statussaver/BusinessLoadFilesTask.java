/*
 * Lists the saved business status folder off the UI thread and rebuilds the BusinessStatusFragment
 * grid from it. onPreExecute shows the shared refresh spinner. doInBackground creates the folder
 * under external storage, sorts its files with AdManager.sortByDate and keeps only .jpg and .mp4
 * paths and names. onPostExecute stops the spinner, builds a new BusinessStatusAdapter2, then sets
 * up the layout and the empty view. The fragment's filePaths, fileNames and items fields are
 * written here and read later by its selection and delete code.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.status.gallery.BusinessStatusAdapter2;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class BusinessLoadFilesTask extends AsyncTask<Void, Void, Void> {
    public final BusinessStatusFragment owner;

    public BusinessLoadFilesTask(BusinessStatusFragment businessStatusFragment) {
        this.owner = businessStatusFragment;
    }

    public void onPreExecute() {
        // The static refreshLayout may not be set yet. The isRefreshing check skips a spinner that
        // is already running, such as one started by a swipe.
        if (BusinessStatusFragment.refreshLayout != null && !BusinessStatusFragment.refreshLayout.isRefreshing()) {
            BusinessStatusFragment.refreshLayout.setRefreshing(true);
        }
    }

    public Void doInBackground(Void... voidArr) {
        if (Environment.getExternalStorageState().equals("mounted")) {
            this.owner.statusDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append("StatusSaver/Business WhatsApp").toString());
            // mkdirs creates the folder on first use, and its result is ignored, so isDirectory
            // below decides whether listing goes on.
            this.owner.statusDir.mkdirs();
        } else {
            // With no mounted storage, statusDir keeps any value from an earlier run, and that
            // folder is still listed below if it is a directory.
            MessageHelper.showToast(this.owner, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        }
        // listFiles() gives null if the folder cannot be read; that is listed as an empty folder.
        if (this.owner.statusDir != null && this.owner.statusDir.isDirectory()) {
            BusinessStatusFragment.setFiles(this.owner, this.owner.statusDir.listFiles());
            if (BusinessStatusFragment.getFiles(this.owner) == null) BusinessStatusFragment.setFiles(this.owner, new File[0]);
            AdManager.sortByDate(BusinessStatusFragment.getFiles(this.owner));
            BusinessStatusFragment.setFilePaths(this.owner, new ArrayList());
            BusinessStatusFragment.setFileNames(this.owner, new ArrayList());
            Log.d("ImagesLength", new StringBuilder().append(BusinessStatusFragment.getFiles(this.owner).length).append("").toString());
            for (int i = 0; i < BusinessStatusFragment.getFiles(this.owner).length; i++) {
                // The suffix match is case sensitive, so for example a.JPG or a.jpeg is left out.
                if (BusinessStatusFragment.getFiles(this.owner)[i].getAbsolutePath().endsWith(".jpg") || BusinessStatusFragment.getFiles(this.owner)[i].getAbsolutePath().endsWith(".mp4")) {
                    BusinessStatusFragment.getFilePaths(this.owner).add(BusinessStatusFragment.getFiles(this.owner)[i].getAbsolutePath());
                    BusinessStatusFragment.getFileNames(this.owner).add(BusinessStatusFragment.getFiles(this.owner)[i].getName());
                }
            }
            // items and filePaths are now the same list object, so code that removes from items
            // also changes filePaths.
            this.owner.items = BusinessStatusFragment.getFilePaths(this.owner);
        }
        return null;
    }

    public void onPostExecute(Void voidR) {
        // This assumes onCreateView set refreshLayout before the task ran.
        if (BusinessStatusFragment.refreshLayout.isRefreshing()) {
            BusinessStatusFragment.refreshLayout.setRefreshing(false);
        }
        // If the fragment is detached, getActivity is null, no adapter is built, and any earlier
        // adapter is kept.
        if (this.owner.getActivity() != null) {
            // The same path list goes in twice, as filePaths and as items. selectedItems carries
            // over the current selection.
            this.owner.adapter = new BusinessStatusAdapter2(this.owner.getActivity(), BusinessStatusFragment.getFilePaths(this.owner), BusinessStatusFragment.getFileNames(this.owner), this.owner.items, this.owner.selectedItems);
        }
        // The adapter is null only if no load has finished while attached; in that case the grid
        // is left as it is.
        if (this.owner.adapter != null) {
            this.owner.setupLayoutManager();
            this.owner.recyclerView.setAdapter(this.owner.adapter);
            BusinessStatusFragment.updateEmptyView(this.owner);
        }
        super.onPostExecute(voidR);
    }
}
