/*
 * Rebuilds StatusFragment's list of saved .jpg and .mp4 files. The background step scans a fixed
 * folder under external storage. The UI-thread step then builds a GbImageAdapter over the results
 * and attaches it to the grid. The fragment's files, paths, names and allPaths are replaced in
 * doInBackground, before onPostExecute reads them.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import app.status.gallery.GbImageAdapter;
import app.statussaver2.AdManager;

import core.common.ui.helpers.MessageHelper;

import java.io.File;
import java.util.ArrayList;

public class StatusLoadTask extends AsyncTask<Void, Void, Void> {

    public final StatusFragment owner;

    public StatusLoadTask(StatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(Void... voids) {
        // When storage is not mounted, statusDir is not reassigned, so the isDirectory check below
        // reads whatever value it held before, which may be null (then nothing is listed).
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            MessageHelper.showToast(owner, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        else {
            owner.statusDir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator
                    + "StatusSaver/GB WhatsApp");
            // mkdirs creates the folder on first use, so the isDirectory check below passes even
            // when nothing has been saved yet.
            owner.statusDir.mkdirs();
        }

        if (owner.statusDir != null && owner.statusDir.isDirectory()) {
            File[] files = owner.statusDir.listFiles();
            // listFiles returns null on an I/O error; using an empty array keeps the sort and the
            // loop working.
            if (files == null) files = new File[0];
            // The array is sorted in place before filtering, so the kept paths stay in the order
            // AdManager.sortByDate produces.
            AdManager.sortByDate(files);
            StatusFragment.setFiles(owner, files);
            StatusFragment.setPaths(owner, new ArrayList<>());
            StatusFragment.setNames(owner, new ArrayList<>());

            MessageHelper.logCount(new StringBuilder(), StatusFragment.getFiles(owner)
                    .length, "", "ImagesLength");
            for (int i = 0; i < StatusFragment.getFiles(owner).length; i++) {
                // Only names ending in .jpg or .mp4 are kept, and the match is case-sensitive. For
                // example, a.jpg and b.mp4 are listed, while c.JPG and d.txt are skipped.
                if (StatusFragment.getFiles(owner)[i].getAbsolutePath()
                        .endsWith(".jpg")
                        || StatusFragment.getFiles(owner)[i].getAbsolutePath()
                        .endsWith(".mp4")) {
                    StatusFragment.getPaths(owner).add(StatusFragment.getFiles(owner)[i]
                            .getAbsolutePath());
                    StatusFragment.getNames(owner).add(StatusFragment.getFiles(owner)[i].getName());
                }
            }
            // allPaths points to the same list as paths, not to a copy.
            owner.allPaths = StatusFragment.getPaths(owner);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // refreshLayout is static, so this stops the spinner of the most recently created view.
        if (StatusFragment.refreshLayout.isRefreshing()) {
            StatusFragment.refreshLayout.setRefreshing(false);
        }

        // getActivity() is null once the fragment is detached; the adapter from the previous load then stays
        // in place.
        if (owner.getActivity() != null)
            owner.adapter = new GbImageAdapter(owner
                    .getActivity(), StatusFragment.getPaths(owner), StatusFragment.getNames(owner), owner
                    .allPaths, owner.selectedPaths);

        // adapter is null only if none has ever been built; in that case the grid is left
        // unchanged.
        if (owner.adapter != null) {
            owner.recyclerView.setAdapter(owner.adapter);
            // setupLayoutManager sets the adapter again after choosing the layout manager.
            owner.setupLayoutManager();
            StatusFragment.updateEmptyView(owner);

        }

        owner.stopRefreshing();
        super.onPostExecute(result);
    }
}
