/*
 * Builds the image list for an ImageFragment. The background step lists a fixed folder under
 * external storage, sorts it with AdManager.sortByDate and keeps files with image extensions. The
 * UI step wraps the results in a new LinkListAdapter and installs it. Results are written straight
 * into the fragment's fields rather than returned through the task.
 */
package app.statussaver;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.status.gallery.LinkListAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

public class ImageLoadTask extends AsyncTask<Void,Void,Void> {
    public final ImageFragment fragment;

    public ImageLoadTask(ImageFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    protected void onPreExecute()
    {
    }
    @Override
    protected Void doInBackground(Void... params)
    {
        // This runs on a background thread, including the toast and mkdirs. When storage is
        // missing, mediaDirectory may still be null and nothing is listed.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
        else {
            // The folder is rebuilt from the storage root on each run and created, with any
            // missing parents, if absent.
            fragment.mediaDirectory = new File(MessageHelper.appendAll(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, "GBWhatsApp/Media/.Statuses/"));
            fragment.mediaDirectory.mkdirs();
        }
        if (fragment.mediaDirectory != null && fragment.mediaDirectory.isDirectory()) {
            File[] k = fragment.mediaDirectory.listFiles();
            // listFiles returns null when the folder cannot be read; an empty array lets the loop
            // below run zero times.
            if (k == null) k = new File[0];
            AdManager.sortByDate(k);
            ImageFragment.setFiles(fragment,k);
            ImageFragment.setFilePaths(fragment, new ArrayList());
            ImageFragment.setFileNames(fragment, new ArrayList());

            MessageHelper.appendAndLog(new StringBuilder(), ImageFragment.getFiles(fragment).length, "", "ImagesLength");
            for (int i = 0; i < ImageFragment.getFiles(fragment).length; i++) {
                // endsWith is case-sensitive, so for a.jpg, b.mp4 and c.PNG only a.jpg is kept.
                // Path and name are added together, so index i matches in both lists.
                if ((ImageFragment.getFiles(fragment)[i].getAbsolutePath().endsWith(".jpg"))||(ImageFragment.getFiles(fragment)[i].getAbsolutePath().endsWith(".png"))||(ImageFragment.getFiles(fragment)[i].getAbsolutePath().endsWith(".jpeg"))||(ImageFragment.getFiles(fragment)[i].getAbsolutePath().endsWith(".bmp"))||(ImageFragment.getFiles(fragment)[i].getAbsolutePath().endsWith(".gif")))  {
                    ImageFragment.getFilePaths(fragment).add(ImageFragment.getFiles(fragment)[i].getAbsolutePath());
                    ImageFragment.getFileNames(fragment).add(ImageFragment.getFiles(fragment)[i].getName());

                }
            }
            // items becomes the same list object as filePaths, not a copy.
            fragment.items = ImageFragment.getFilePaths(fragment);

        }


        return null;
    }
    @Override
    protected void onPostExecute(Void aVoid) {
        // refreshLayout is static, so this stops the spinner of the most recently created
        // ImageFragment view.
        if (ImageFragment.refreshLayout.isRefreshing()) {

            ImageFragment.refreshLayout.setRefreshing(false);
        }
        // With no activity attached, no new adapter is built, and any earlier adapter is installed
        // again below.
        if (fragment.getActivity() != null)
            fragment.adapter = new LinkListAdapter(fragment.getActivity(), ImageFragment.getFilePaths(fragment), ImageFragment.getFileNames(fragment), fragment.items, fragment.selectedItems);


        if (fragment.adapter != null) {
            fragment.updateLayoutManager();
            fragment.recyclerView.setAdapter(fragment.adapter);
        }

        fragment.stopRefreshing();
        super.onPostExecute(aVoid);
    }
}
