/*
 * Fragment showing a two-column grid of image files from a business status folder, with
 * swipe-to-refresh, a reload broadcast and long-press multi-select. BusinessImageLoadTask fills
 * the path lists and installs the adapter; it is started from onCreateView, from
 * setUserVisibleHint when the page becomes visible, and from reloadFiles. Selection state sits in
 * selectedPaths and actionMode. toggleSelection changes it, and closeActionMode or hiding the page
 * clears it. refreshLayout and actionModeActive are static, so every instance shares them.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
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
import android.widget.RelativeLayout;

import android.support.v4.app.Fragment;
import app.touch.RecyclerTouchListener;
import app.status.gallery.BusinessStatusAdapter;
import app.statussaver2.AdManager;
import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class ImageFragment2 extends Fragment {

    /**
     * Static, so the load task can stop the spinner without a fragment reference; it holds only
     * the layout of the most recently created view.
     */
    public static SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BusinessStatusAdapter adapter;
    public Context context;
    public File[] files;
    public File directory;
    public RelativeLayout emptyView;
    /**
     * paths holds every matching file and names holds their file names at the same indexes;
     * displayedPaths is what the adapter and toggleSelection index by position.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> names;
    public ArrayList<String> displayedPaths = new ArrayList<>();
    /**
     * Absolute paths of the checked items, shared by reference with the adapter as its savedNames.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ProgressDialog progressDialog = null;
    public ActionMode actionMode;
    public ActionMode.Callback actionCallback = new ImageActionModeCallback(this);
    public static boolean actionModeActive;
    public boolean userVisible = false;
    public AdManager utils;
    public BroadcastReceiver reloadReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_bus_image, container, false);
        emptyView = rootView.findViewById(R.id.hide_layout);
        context = getContext();
        progressDialog = new ProgressDialog(getContext());
        utils = new AdManager(getContext());
        // The load starts before refreshLayout and recyclerView are assigned below. onPostExecute
        // is posted to the main thread and runs only after this method returns, so those fields
        // are set by then.
        new BusinessImageLoadTask(this).execute();

        if (getActivity() != null) {
            reloadReceiver = new ReloadReceiver(this);
            // Registered here and unregistered in onDestroyView, so each registration lasts for
            // one view's lifetime.
            getActivity().registerReceiver(reloadReceiver, new IntentFilter("mibevan.whatsappstatus.USER_ACTION_BUS"));
        }

        refreshLayout = rootView.findViewById(R.id.sw_img);
        refreshLayout.setOnRefreshListener(new ReloadListener(this));
        recyclerView = rootView.findViewById(R.id.grid_view);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new ImageItemListener(this)));
        new BusinessImageLoadTask(this).execute();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(reloadReceiver);
        }
    }

    /**
     * Finishing the mode runs the action-mode callback's destroy step before the adapter drops its
     * highlight.
     */
    public static void closeActionMode(ImageFragment2 fragment) {
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
            fragment.adapter.clearSelection();
        }
    }

    public static ProgressDialog getProgressDialog(ImageFragment2 fragment) {
        return fragment.progressDialog;
    }

    @SuppressLint("StaticFieldLeak")
    public final void reloadFiles() {
        new BusinessImageLoadTask(this).execute();
    }

    public void refreshFiles() {
        // Rebinds the adapter to the current selection and displayed lists, for example after
        // those references were replaced, and redraws every row.
        adapter.savedNames = selectedPaths;
        adapter.fileNames = displayedPaths;
        adapter.notifyDataSetChanged();
    }

    public void setupLayoutManager() {
        // AdManager chooses between a staggered two-column grid and a regular two-column grid;
        // setHasFixedSize is set only for the regular grid.
        if (AdManager.isStaggeredLayoutManager(context)) {
            StaggeredGridLayoutManager layoutManager;
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
        }
        recyclerView.setAdapter(adapter);
    }

    public static void updateEmptyView(ImageFragment2 fragment) {
        fragment.emptyView.setVisibility(fragment.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Acts only while an action mode is open. Tapping a selected path removes it; otherwise it is
     * added. With 3 selected and one removed, the title reads "2". When the count reaches 0, the
     * title becomes empty and the mode is finished.
     */
    public void toggleSelection(int position) {
        if (actionMode != null) {
            if (selectedPaths.contains(displayedPaths.get(position))) {
                selectedPaths.remove(displayedPaths.get(position));
            } else {
                selectedPaths.add(displayedPaths.get(position));
            }

            if (selectedPaths.size() > 0)
                actionMode.setTitle(String.valueOf(selectedPaths.size()));
            else
                actionMode.setTitle("");

            if (actionMode.getTitle().equals("")) {
                actionMode.finish();
            }
            // update adapter
            adapter.savedNames = selectedPaths;
            adapter.fileNames = displayedPaths;
            // Only the tapped row is redrawn.
            adapter.notifyItemRangeChanged(position, 1);
        }
    }

    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the folder is rescanned; leaving the page ends any
        // selection.
        if (isVisibleToUser) {
            userVisible = true;
            new BusinessImageLoadTask(this).execute();
        } else {
            userVisible = false;
            if (actionMode != null) {
                actionMode.finish();
                adapter.clearSelection();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
