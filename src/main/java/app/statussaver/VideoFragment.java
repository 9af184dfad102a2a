/*
 * Shows video status files in a two-column grid with swipe-to-refresh, long-press multi-selection
 * and an empty-state layout. Loading fills files, filePaths, fileNames and items, and then an
 * ImageAdapter is built over them. Selection edits selectedItems, which the adapter reads as
 * savedNames. LoadStatusesTask2 checks storage on the UI thread, lists and keeps .mp4 files in the
 * background, and then installs the adapter and toggles hideLayout on the UI thread. The receiver
 * registered in onCreateView is unregistered in onDestroyView, and loads start from onCreateView
 * and onResume.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

import app.touch.RecyclerTouchListener;
import app.status.gallery.ImageAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

public  class        VideoFragment extends Fragment {
    /**
     * Static, so the nested static task can reach it without an instance; every VideoFragment
     * shares the layout of the most recently created view.
     */
    public static SwipeRefreshLayout refreshLayout;
    public static boolean selectionActive = false;
    public ActionMode actionMode;
    public ProgressDialog progressDialog = null;
    public RecyclerView recyclerView;
    public AdManager helper;
    public File[] files;
    public Context context;
    public File mediaDirectory;
    public ArrayList<String> fileNames;
    public ArrayList<String> filePaths = new ArrayList<>();


    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> selectedItems = new ArrayList<>();
    public ImageAdapter adapter;
    public ActionMode.Callback actionCallback = new StatusSelectionCallback(this);
    /**
     * Empty-state view, made visible by updateEmptyView when the adapter has no items.
     */
    public RelativeLayout hideLayout;
    public boolean userVisible = false;
    public RefreshReceiver receiver;

    static {
        new ArrayList<>();
    }

    public VideoFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        hideLayout = view.findViewById(R.id.hide_layout);
        context = getContext();
        progressDialog = new ProgressDialog(getContext());
        helper = new AdManager(getContext());
        new LoadStatusesTask(this).execute();

        if (getActivity() != null) {
            // The receiver is kept in a field so onDestroyView can unregister this same instance.
            getActivity().registerReceiver(receiver = new RefreshReceiver(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION"));
        }
        refreshLayout = view.findViewById(R.id.sw_img);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView = view.findViewById(R.id.grid_view);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new VideoItemClickListener(VideoFragment.this)));
        new LoadStatusesTask(this).execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    public void toggleSelection(int position) {
        if (actionMode != null) {
            // Toggles the path at position, which must index items. When the count drops to 0, the
            // empty title finishes the mode; for example, deselecting the only selected video ends
            // selection.
            if (selectedItems.contains(items.get(position))) {
                selectedItems.remove(items.get(position));
            } else {
                selectedItems.add(items.get(position));
            }
            actionMode.setTitle(selectedItems.size() > 0 ? MessageHelper.newBuilder("").append(selectedItems.size()).toString() : "");
            if (actionMode.getTitle().equals("")) {
                actionMode.finish();
            }
            // The adapter is rebound to the current lists after the toggle, and only the tapped
            // cell is redrawn.
            adapter.savedNames = selectedItems;
            adapter.names = items;
            adapter.notifyItemRangeChanged(position, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Becoming visible does not reload here. Leaving the page ends an active selection and
        // resets the adapter's selection.
        if (!isVisibleToUser && actionMode != null) {
            actionMode.finish();
            adapter.resetSelection();
        }
    }
    public void refreshAdapter() {
        adapter.savedNames = selectedItems;
        adapter.names = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Each resume reloads the folder, picking up files that arrived while the fragment was
        // paused.
        loadMedia();
        // set the base class's flag for this callback
        super.onResume();
    }

    /**
     * These static accessors let the nested static task read and replace instance fields; the
     * setters return their argument.
     */
    public static ArrayList setFilePaths(VideoFragment thisref, ArrayList filePaths) {

        thisref.filePaths = filePaths;
        return filePaths;

    }
    public static  boolean getUserVisible(VideoFragment thisref)
    {
        return thisref.userVisible;
    }
    public static  File[] setFiles( VideoFragment thisref,File[] files) {
        thisref.files = files;
        return files;
    }

    public static ActionMode.Callback getActionCallback( VideoFragment thisref){
        return thisref.actionCallback;
    }

    public static ArrayList setFileNames(VideoFragment thisref, ArrayList fileNames) {
        thisref.fileNames = fileNames;

        return fileNames;
    }
    public static ProgressDialog getProgressDialog(VideoFragment thisref)
    {
        return thisref.progressDialog;
    }
    public static File[] getFiles(VideoFragment thisref)
    {
        return thisref.files;
    }

    public static ArrayList getFilePaths(VideoFragment thisref) {

        return thisref.filePaths;
    }

    public static ArrayList getFileNames(VideoFragment thisref) {

        return thisref.fileNames;
    }
    @SuppressLint("StaticFieldLeak")
    public final void loadMedia() {
        new LoadStatusesTask(this).execute();
    }
    private static class LoadStatusesTask2 extends AsyncTask<Void,Void,Void>
    {
        private final VideoFragment fragment;
        LoadStatusesTask2(VideoFragment fragment)
        {
            super();
            this.fragment = fragment;
        }
        @Override
        protected void onPreExecute()
        {
            // This check and the folder creation run on the UI thread before the background step.
            // Without a mounted volume, mediaDirectory keeps its previous value, which is null on
            // a first run.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                MessageHelper.showToast(fragment, "Error! No SDCARD Found!", Toast.LENGTH_LONG);
            else {
                // The folder path is the external storage root, a separator and a fixed relative
                // path; mkdirs creates any missing parents.
                fragment.mediaDirectory = new File(MessageHelper.appendAll(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, "GBWhatsApp/Media/.Statuses/"));
                fragment.mediaDirectory.mkdirs();
            }

        }
        @Override
        protected Void doInBackground (Void...params){

            // If storage was not mounted, mediaDirectory may still be null; nothing is listed then.
            if (fragment.mediaDirectory != null && fragment.mediaDirectory.isDirectory()) {
                File[] k = fragment.mediaDirectory.listFiles();
                // listFiles gives null when the folder cannot be read; an empty array lets the
                // loop run zero times.
                if (k == null) k = new File[0];
                // The files are sorted before filtering, so the grid keeps the order set by
                // sortByDate.
                AdManager.sortByDate(k);
                setFiles(fragment,k);
                setFilePaths(fragment, new ArrayList());
                setFileNames(fragment, new ArrayList());

                MessageHelper.appendAndLog(new StringBuilder(), getFiles(fragment).length, "", "ImagesLength");
                for (int i = 0; i < getFiles(fragment).length; i++) {
                    // Only names ending in lowercase .mp4 are kept. For x.mp4, y.MP4 and z.jpg
                    // only x.mp4 is listed, and its path and name go in at the same index.
                    if ((getFiles(fragment)[i].getAbsolutePath().endsWith(".mp4"))) {
                        getFilePaths(fragment).add(getFiles(fragment)[i].getAbsolutePath());
                        getFileNames(fragment).add(getFiles(fragment)[i].getName());

                    }
                }
                // items becomes the same list object as filePaths.
                fragment.items = getFilePaths(fragment);

            }


            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // With no context, no new adapter is built, and any earlier one is installed again
            // below.
            if (fragment.getContext() != null)
                fragment.adapter = new ImageAdapter(fragment.getActivity(), getFilePaths(fragment), getFileNames(fragment), fragment.items, fragment.selectedItems);


            if (fragment.adapter != null) {
                fragment.updateLayoutManager();
                fragment.recyclerView.setAdapter(fragment.adapter);
            }

            // updateEmptyView reads adapter.getItemCount(), so it runs after the adapter is set
            // up. A folder with no .mp4 files shows hideLayout over an empty grid.
            updateEmptyView(fragment);

            super.onPostExecute(aVoid);
        }
    }

    public void updateLayoutManager() {
        // Two columns either way. AdManager.isStaggeredLayoutManager picks a staggered layout or a
        // regular grid, and only the regular grid is marked fixed-size.
        if (AdManager.isStaggeredLayoutManager(context)) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ends the active mode and resets the adapter's selection; does nothing when no mode exists.
     */
    public static void finishActionMode( VideoFragment thisref) {
        if (thisref.actionMode != null) {
            thisref.actionMode.finish();
            thisref.adapter.resetSelection();
        }
    }

    public static void updateEmptyView(VideoFragment thisref) {
        thisref.hideLayout.setVisibility(thisref.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
