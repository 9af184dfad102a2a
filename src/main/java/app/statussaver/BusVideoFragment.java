/*
 * Fragment that shows the .mp4 files from a business statuses folder in a two-column grid and lets
 * the user select several of them through an action mode. LoadVideosTask scans the folder off the
 * main thread and fills videoFiles, videoPaths and videoNames through the static setters. It then
 * builds the adapter and calls setupLayoutManager. Swipe-to-refresh, a broadcast receiver and
 * becoming visible all run that load again. While actionMode is set, toggleSelection keeps
 * selectedPaths, the action-mode title and the adapter in step, and VideoSelectionCallback resets
 * them when the mode ends.
 */
package app.statussaver;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.touch.RecyclerTouchListener;
import app.status.gallery.BusinessImageAdapter;
import app.statussaver2.AdManager;
import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class BusVideoFragment extends Fragment {

    public BusinessImageAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Paths chosen in the current action mode. The adapter receives this list as savedNames, and
     * VideoSelectionCallback replaces it with a new empty list when the mode is destroyed.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Paths shown in the grid. The loader points this at the same list object as videoPaths.
     */
    public ArrayList<String> visiblePaths = new ArrayList<>();
    /**
     * Static, so every instance shares one flag. VideoSelectionCallback clears it when the mode
     * ends.
     */
    public static boolean actionModeActive;
    public ArrayList<String> videoPaths = new ArrayList<>();

    public ArrayList<String> videoNames;

    public File mediaDir;
    public File[] videoFiles;
    /**
     * Static so that the loader can stop the spinner through the class. Each onCreateView
     * overwrites it with the newest view's layout.
     */
    public static SwipeRefreshLayout refreshLayout;

    public ActionMode.Callback actionCallback;
    public ActionMode actionMode;
    public AdManager helper;
    public RelativeLayout emptyLayout;
    public Context context;
    public ProgressDialog progressDialog = null;
    public BusinessUpdateReceiver busRecv;

    /**
     * Shows the placeholder only when the adapter is empty. For example, a folder with no .mp4
     * files gives a count of 0, so the placeholder becomes VISIBLE.
     */
    public static void updateEmptyView(BusVideoFragment fragment) {
        if (fragment.adapter.getItemCount() == 0)
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        else
            fragment.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no mode is open. Otherwise it ends the mode and clears the adapter's own
     * selection.
     */
    public static void finishActionMode(BusVideoFragment fragment) {
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
            fragment.adapter.resetSelection();
        }
    }

    public boolean visibleToUser = false;

    public BusVideoFragment() {

        // One callback is built per fragment and reused for every action mode it starts.
        actionCallback = new VideoSelectionCallback(this);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bus_video, container, false);
        emptyLayout = view.findViewById(R.id.hide_layout);
        context = getContext();
        progressDialog = new ProgressDialog(getContext());
        helper = new AdManager(getContext());
        busRecv = new BusinessUpdateReceiver(this);
        // Registration here pairs with the unregister in onDestroyView. Both are skipped when the
        // fragment has no activity.
        if (getActivity() != null)
            getActivity().registerReceiver(busRecv,
                    new IntentFilter("mibevan.whatsappstatus.USER_ACTION_BUS"));
        refreshLayout = view.findViewById(R.id.sw_img);
        refreshLayout.setOnRefreshListener(new BusinessRefreshListener(this));

        recyclerView = view.findViewById(R.id.grid_view);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView,
                new BusinessItemListener(this)));
        // Loading starts right away. The layout manager and adapter are attached later by the
        // task, once the adapter exists.
        this.loadVideos();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null)
            getActivity().unregisterReceiver(busRecv);
    }

    /**
     * Rebinds the adapter to the current selection and shown lists before a full redraw, for
     * example after select all.
     */
    public void refreshAdapter() {
        adapter.savedNames = selectedPaths;
        adapter.names = visiblePaths;
        adapter.notifyDataSetChanged();
    }

    public void loadVideos() {
        new LoadVideosTask(this).execute();
    }

    public void setupLayoutManager() {
        final RecyclerView.LayoutManager mLayoutManager;
        // Uses a staggered two-column grid when AdManager reports that setting. Otherwise it uses
        // a fixed-size two-column grid.
        if (AdManager.isStaggeredLayoutManager(context)) {
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
        } else {
            int columns = 2;
            mLayoutManager = new GridLayoutManager(context, columns,
                    StaggeredGridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ignored unless an action mode is open. Flips the path at position in or out of selectedPaths
     * and shows the count as the title. For example, with two items selected, tapping one of them
     * leaves the title "1".
     */
    public void toggleSelection(int position) {

        if (actionMode != null) {
            if (selectedPaths.contains(visiblePaths.get(position)))
                selectedPaths.remove(visiblePaths.get(position));
            else
                selectedPaths.add(visiblePaths.get(position));
            if (selectedPaths.size() > 0)
                actionMode.setTitle("" + selectedPaths.size());
            else
                actionMode.setTitle("");

            // An empty title means the count reached 0, so the mode is finished.
            if (actionMode.getTitle().equals("")) {
                actionMode.finish();
            }

            adapter.savedNames = selectedPaths;
            adapter.names = visiblePaths;
            // Only the tapped row is redrawn.
            adapter.notifyItemRangeChanged(position, 1);
        }


    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Leaving the page ends any open selection. Becoming visible reloads the folder so that
        // new files appear.
        if (!isVisibleToUser) {
            if (actionMode != null) {
                actionMode.finish();
                adapter.resetSelection();
            }
        } else {
            loadVideos();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static boolean isVisibleToUser(BusVideoFragment fragment) {
        return fragment.visibleToUser;
    }

    public static ActionMode.Callback getActionCallback(BusVideoFragment fragment) {
        return fragment.actionCallback;
    }

    /**
     * These static setters and getters let the loader task reach the fields. Each setter returns
     * the value it stored.
     */
    public static ArrayList setVideoPaths(BusVideoFragment fragment, ArrayList<String> videoPaths) {
        fragment.videoPaths = videoPaths;
        return videoPaths;
    }

    public static ArrayList setVideoNames(BusVideoFragment fragment, ArrayList<String> videoNames) {
        fragment.videoNames = videoNames;
        return videoNames;
    }


    public static File[] setVideoFiles(BusVideoFragment fragment, File[] videoFiles) {
        fragment.videoFiles = videoFiles;
        return videoFiles;
    }

    public static ArrayList getVideoPaths(BusVideoFragment fragment) {
        return fragment.videoPaths;
    }

    public static ArrayList getVideoNames(BusVideoFragment fragment) {
        return fragment.videoNames;
    }

    public static File[] getVideoFiles(BusVideoFragment fragment) {
        return fragment.videoFiles;
    }

    public static ProgressDialog getProgressDialog(BusVideoFragment fragment) {
        return fragment.progressDialog;
    }
}
