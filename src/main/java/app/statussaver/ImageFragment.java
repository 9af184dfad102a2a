/*
 * Lists image status files in a two-column grid with swipe-to-refresh and long-press
 * multi-selection. ImageLoadTask fills files, filePaths, fileNames and items and builds the
 * LinkListAdapter. ImageActionCallback and toggleSelection edit selectedItems, which the adapter
 * reads through savedNames. Loading runs from onCreateView, from onResume and whenever the page
 * becomes visible. The broadcast receiver registered in onCreateView is unregistered in
 * onDestroyView.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

import app.touch.RecyclerTouchListener;
import app.status.gallery.LinkListAdapter;
import app.statussaver2.AdManager;
import core.common.ui.helpers.MessageHelper;

public class ImageFragment extends Fragment {
    public static boolean selectionActive = false;
    /**
     * Static, so every instance shares the refresh layout of the most recently created view;
     * ImageLoadTask reads it through the class.
     */
    public static SwipeRefreshLayout refreshLayout;
    public ActionMode actionMode;
    public ProgressDialog progressDialog = null;
    public RecyclerView recyclerView;
    public AdManager helper;
    public File[] files;
    public Context context;
    public File mediaDirectory;
    public ArrayList<String> fileNames;
    public ArrayList<String> filePaths = new ArrayList<>();


    /**
     * Paths currently shown; after a load this is the same list object as filePaths.
     */
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> selectedItems = new ArrayList<>();
    public LinkListAdapter adapter;
    public ActionMode.Callback actionCallback = new ImageActionCallback(this);
    public boolean userVisible = false;
    public StopRefreshReceiver receiver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        context = getContext();
        progressDialog = new ProgressDialog(getContext());
        helper = new AdManager(getContext());
        new ImageLoadTask(this).execute();

        if (getActivity() != null) {
            // The receiver is kept in a field so onDestroyView can unregister this same instance.
            getActivity().registerReceiver(receiver = new StopRefreshReceiver(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION_GB"));
        }
        refreshLayout = view.findViewById(R.id.sw_img);
        refreshLayout.setOnRefreshListener(new StopRefreshListener(this));
        recyclerView = view.findViewById(R.id.grid_view);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new VideoTouchListener(ImageFragment.this)));
        new ImageLoadTask(this).execute();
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
            // Position must index items. Toggling the last selected path off gives a count of 0,
            // an empty title and a finished mode; for example, with one path selected, tapping it
            // again ends selection.
            if (selectedItems.contains(items.get(position))) {
                selectedItems.remove(items.get(position));
            } else {
                selectedItems.add(items.get(position));
            }
            actionMode.setTitle(selectedItems.size() > 0 ? MessageHelper.newBuilder("").append(selectedItems.size()).toString() : "");
            if (actionMode.getTitle().equals("")) {
                actionMode.finish();
            }
            // The adapter is pointed at the lists again because finishing the mode runs
            // onDestroyActionMode, which swaps in a new selectedItems list; only the tapped cell
            // is rebound.
            adapter.savedNames = selectedItems;
            adapter.fileNames = items;
            adapter.notifyItemRangeChanged(position, 1);

        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Leaving the page ends any active selection and clears the adapter's selection; coming
        // into view reloads the file list.
        if (!isVisibleToUser && actionMode != null) {
            actionMode.finish();
            adapter.clearSelection();
        } else if (isVisibleToUser) {
            new ImageLoadTask(this).execute();
        }
    }
    public void refreshAdapter() {
        adapter.savedNames = selectedItems;
        adapter.fileNames = items;
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }
    @Override public void onResume() {
        // Reloads every time the fragment resumes, so files added while it was paused appear.
        loadMedia();
        // set the base class's flag for this callback
        super.onResume();
    }
    /**
     * These static setters return the value they store, so callers can assign it and use it in one
     * expression.
     */
    public static ArrayList setFilePaths( ImageFragment thisref, ArrayList filePaths) {

        thisref.filePaths = filePaths;
        return filePaths;
    }

    public static boolean getUserVisible(ImageFragment thisref)
    {
        return thisref.userVisible;
    }
    public static  File[] setFiles( ImageFragment thisref,File[] files) {

        thisref.files = files;

        return files;
    }
    public static ActionMode.Callback getActionCallback(ImageFragment thisref){
        return thisref.actionCallback;
    }

    public static ArrayList setFileNames(ImageFragment thisref, ArrayList fileNames) {
        thisref.fileNames = fileNames;

        return fileNames;
    }
    public static ProgressDialog getProgressDialog(ImageFragment thisref)
    {
        return  thisref.progressDialog;
    }
    public static File[] getFiles(ImageFragment thisref)
    {
        return thisref.files;
    }

    public static ArrayList getFilePaths(ImageFragment thisref) {

        return thisref.filePaths;
    }

    public static ArrayList getFileNames(ImageFragment thisref) {

        return  thisref.fileNames;
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadMedia() {
        new ImageLoadTask(this).execute();
    }

    public void updateLayoutManager() {
        // Both layouts use 2 columns; the fixed-size hint is set only for the plain grid.
        if (AdManager.isStaggeredLayoutManager(context)) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
        }


        recyclerView.setAdapter(adapter);

    }
    /**
     * Ends the selection mode and clears the adapter's selection; does nothing when no mode is
     * active.
     */
    public static void finishActionMode( ImageFragment thisref) {
        if (thisref.actionMode != null) {
            thisref.actionMode.finish();
            thisref.adapter.clearSelection();
        }
    }
}
