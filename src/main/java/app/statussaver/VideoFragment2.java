/*
 * Fragment hosting a two-column grid of status files with swipe-to-refresh, a reload broadcast and
 * long-press multi-select. VideoLoadTask loads the files and is started through loadFiles whenever
 * the page becomes visible. Selection lives in selectedPaths and actionMode. toggleSelection
 * changes it item by item, and hiding the page or closeActionMode clears it. sortPaths keeps its
 * own order state in ascending and firstSort.
 */
package app.statussaver;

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

import android.support.v4.app.Fragment;
import app.touch.RecyclerTouchListener;
import app.status.gallery.GbImageAdapterAlt;
import app.statussaver2.AdManager;
import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoFragment2 extends Fragment {
    /**
     * Static, so every instance shares it; it points at the layout of the most recently created
     * view.
     */
    public static SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GbImageAdapterAlt adapter;
    public Context context;
    public File[] files;
    public File directory;
    /**
     * Flipped by each sortPaths call; starts true.
     */
    public boolean ascending = true;
    /**
     * True until the first sortPaths call, which does a full sort; later calls only reverse.
     */
    public boolean firstSort = true;
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> names;
    /**
     * Positions passed to toggleSelection index into this list.
     */
    public ArrayList<String> displayedPaths = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ProgressDialog progressDialog = null;
    public ActionMode actionMode;
    public ActionMode.Callback actionCallback = new VideoActionModeCallback(this);
    public static boolean actionModeActive;
    public boolean userVisible = false;
    public AdManager utils;
    public BroadcastReceiver refreshReceiver2;

    public VideoFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_video, container, false);
        context = getContext();
        progressDialog = new ProgressDialog(getContext());
        utils = new AdManager(getContext());
        // The receiver is registered on each view creation and unregistered in onDestroyView.
        if (getActivity() != null) {
            // Paired with unregisterReceiver in onDestroyView.
            refreshReceiver2 = new RefreshReceiver2(this);
            getActivity().registerReceiver(refreshReceiver2, new IntentFilter("mibevan.whatsappstatus.USER_ACTION_GB"));
        }

        refreshLayout = rootView.findViewById(R.id.sw_img);
        refreshLayout.setOnRefreshListener(new RefreshListener2(this));
        recyclerView = rootView.findViewById(R.id.grid_view);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new StatusItemListener(this)));

        // onCreateView itself starts no load; in this class the scan starts from
        // setUserVisibleHint.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(refreshReceiver2);
        }
    }

    public static void closeActionMode(VideoFragment2 fragment) {
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
            // Finishing the mode runs the action-mode callback's destroy step first, then the
            // adapter's own selection is reset.
            fragment.adapter.resetSelection();
        }
    }

    public static ProgressDialog getProgressDialog(VideoFragment2 fragment) {
        return fragment.progressDialog;
    }

    // Sorts the paths on the first call and reverses their order on every later call
    public static void sortPaths(VideoFragment2 fragment) {
        // For example, paths [b, a, c] become [a, b, c] on the first call, [c, b, a] on the second
        // and [a, b, c] on the third; the sort uses case-sensitive String order.
        if (fragment.firstSort) {
            Collections.sort(fragment.paths);
        } else {
            Collections.reverse(fragment.paths);
        }
        // XOR with true flips the flag, so ascending is false after the first call and true after
        // the second.
        fragment.ascending ^= true;
        fragment.firstSort = false;
    }

    public void loadFiles() {
new VideoLoadTask(this).execute();
    }

    public void setupLayoutManager() {
        // AdManager chooses a staggered or a regular two-column grid; only the regular grid is
        // marked fixed-size.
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


    public void updateAdapter() {
        // Gives the adapter the current list references and redraws every row.
        adapter.savedNames = selectedPaths;
        adapter.names = displayedPaths;
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Runs only in an action mode. The path at position is added or removed; when removing it
     * leaves none, the title is set to "" and the mode is finished, which ends the selection.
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
            adapter.names = displayedPaths;
            // Only the tapped row is redrawn.
            adapter.notifyItemRangeChanged(position, 1);
        }
    }

    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible reloads the files; being hidden ends any selection and resets the
        // adapter.
        if(isVisibleToUser) {
            userVisible = true;
            loadFiles();
        } else {
            userVisible = false;
            if (actionMode != null) {
                actionMode.finish();
                adapter.resetSelection();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
