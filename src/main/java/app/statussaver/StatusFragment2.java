/*
 * Shows saved status images and videos in a two-column grid and lets the user select them in a
 * contextual action mode. It reloads on pull-to-refresh, on becoming visible and on two
 * broadcasts. LoadFilesTask fills the file fields and creates the adapter. SelectionActionCallback
 * and toggleSelection change selectedPaths and displayedPaths, which the adapter holds by
 * reference, so each change is followed by reassigning the adapter's lists and notifying it.
 * Static helpers at the end let other classes read and set instance fields.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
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
import app.status.gallery.StatusAdapter;
import app.statussaver2.AdManager;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class StatusFragment2 extends Fragment {

    public ArrayList<String> fileNames;
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Static, so it holds the layout from the latest onCreateView across all instances;
     * LoadFilesTask reads it through the class.
     */
    public static SwipeRefreshLayout swipeRefresh;
    /**
     * Shared by all instances; onDestroyActionMode resets it to false.
     */
    public static boolean selectionActive;
    /**
     * Paths the grid shows; after each load it is the same list object as filePaths.
     */
    public ArrayList<String> displayedPaths = new ArrayList<>();
    /**
     * Paths of selected items, handed to the adapter as savedNames. It is replaced, not cleared,
     * when the action mode ends.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ProgressDialog progressDialog = null;
    public ActionMode.Callback actionCallback = new SelectionActionCallback(this);
    public StatusAdapter adapter;
    /**
     * Last value passed to setUserVisibleHint.
     */
    public boolean isUserVisible = false;
    public Context context;
    public RecyclerView recyclerView;
    public File statusDir;
    public ActionMode actionMode;
    public AdManager helper;
    public File[] files;
    public RelativeLayout emptyLayout;
    /**
     * Kept so onDestroyView can unregister the same instances that were registered.
     */
    public BroadcastReceiver receiver, receiver2;

    // Allocates a list that is never kept
    static {
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status, container, false);
        context = getContext();
        progressDialog = new ProgressDialog(getContext());
        helper = new AdManager(getContext());
        swipeRefresh = rootView.findViewById(R.id.sw);
        emptyLayout = rootView.findViewById(R.id.hide_layout);
        // Two loads start for each view. Both finish on the main thread after onCreateView
        // returns, so recyclerView is already set when their onPostExecute runs.
        loadStatuses();
        if (getActivity() != null) {
            // A new receiver is registered on each onCreateView and unregistered in onDestroyView.
            getActivity().registerReceiver(receiver = new ImageRefreshReceiver(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION"));
        }
        if (getActivity() != null) {
            getActivity().registerReceiver(receiver2 = new BusinessRefreshReceiver(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION_Save"));
        }

        swipeRefresh.setOnRefreshListener(new ImageRefreshListener(this));

        recyclerView = rootView.findViewById(R.id.grid_view_s);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new ImageItemListener2(this)));
        loadStatuses();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            getActivity().unregisterReceiver(receiver2);
        }
    }

    /**
     * Does nothing outside selection mode. Otherwise it finishes the mode and also clears the
     * adapter's own selection.
     */
    public static void finishActionMode(StatusFragment2 fragment) {
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
            fragment.adapter.clearSelection();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadStatuses() {
        new LoadFilesTask(this).execute();
    }

    /**
     * Needs a non-null adapter and emptyLayout; LoadFilesTask calls it only after an adapter
     * exists.
     */
    public static void updateEmptyView(StatusFragment2 fragment) {
        if (fragment.adapter.getItemCount() == 0) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reassigns the adapter's lists because selectedPaths is replaced when a mode ends, then
     * redraws every item.
     */
    public void refreshSelection() {
        adapter.savedNames = selectedPaths;
        adapter.fileNames = displayedPaths;
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored with no active mode. Otherwise it moves the path at position in or out of
     * selectedPaths and titles the mode with the count. For example, with 1 selected, toggling it
     * off leaves 0, the title becomes empty and the mode finishes. Only that item is redrawn.
     */
    public void toggleSelection(int position) {
        if (actionMode != null) {
            if (selectedPaths.contains(displayedPaths.get(position))) {
                selectedPaths.remove(displayedPaths.get(position));
            } else {
                selectedPaths.add(displayedPaths.get(position));
            }
            if (selectedPaths.size() > 0) {
                actionMode.setTitle("" + selectedPaths.size());
            } else {
                actionMode.setTitle("");
            }
            // An empty title is how an empty selection ends the mode. finish() clears actionMode
            // through the callback and replaces selectedPaths, which the lines below then hand to
            // the adapter.
            if (actionMode.getTitle().equals("")) {
                actionMode.finish();
            }
            adapter.savedNames = selectedPaths;
            adapter.fileNames = displayedPaths;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Becoming visible starts a reload. Becoming hidden ends any active selection and clears the
     * adapter's selection.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            loadStatuses();
        } else if (actionMode != null) {
            actionMode.finish();
            adapter.clearSelection();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Chooses a staggered or a regular grid, both two columns, from
     * AdManager.isStaggeredLayoutManager and sets the static MainActivity.changeImage icon to
     * match. Only the regular grid gets setHasFixedSize. It needs recyclerView and context, so it
     * is usable only after onCreateView.
     */
    public void setupLayoutManager() {
        RecyclerView.LayoutManager mLayoutManager;
        if (AdManager.isStaggeredLayoutManager(context)) {
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            MainActivity.changeImage.setImageResource(R.drawable.ic_grid_stagger);
        } else {
            mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            MainActivity.changeImage.setImageResource(R.drawable.ic_grid);
        }
        // The adapter is set again after the layout manager changes; LoadFilesTask also sets it
        // right after this call.
        recyclerView.setAdapter(adapter);
    }

    /**
     * This and the static helpers below read or set a field of the given fragment; each setter
     * returns the value it stored.
     */
    public static ArrayList setFilePaths(StatusFragment2 fragment, ArrayList filePaths) {
        fragment.filePaths = filePaths;
        return filePaths;
    }

    /**
     * Starts a new LoadFilesTask for the given fragment.
     */
    public static void reloadStatuses(StatusFragment2 fragment) {
        fragment.loadStatuses();
    }

    public static File[] setFiles(StatusFragment2 fragment, File[] files) {
        fragment.files = files;
        return files;
    }

    public static ArrayList setFileNames(StatusFragment2 fragment, ArrayList fileNames) {
        fragment.fileNames = fileNames;
        return fileNames;
    }

    public static boolean isUserVisible(StatusFragment2 fragment) {
        return fragment.isUserVisible;
    }

    public static ActionMode.Callback getActionCallback(StatusFragment2 fragment) {
        return fragment.actionCallback;
    }

    public static ProgressDialog getProgressDialog(StatusFragment2 fragment) {
        return fragment.progressDialog;
    }

    public static File[] getFiles(StatusFragment2 fragment) {
        return fragment.files;
    }

    public static ArrayList getFilePaths(StatusFragment2 fragment) {
        return fragment.filePaths;
    }

    public static ArrayList getFileNames(StatusFragment2 fragment) {
        return fragment.fileNames;
    }
}
