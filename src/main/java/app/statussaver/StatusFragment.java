/*
 * Shows the saved status files in a two-column grid with pull-to-refresh, multi-select through an
 * action mode, and a placeholder layout when the list is empty. onCreateView wires up the views
 * and starts StatusLoadTask. That task fills paths, names, files and allPaths in the background,
 * then builds the adapter on the UI thread. Three broadcast receivers are registered each time the
 * view is created and unregistered in onDestroyView. selectedPaths and allPaths are handed to the
 * adapter by reference. refreshLayout and inSelection are static, so all instances share them.
 * Becoming visible reloads the list, and becoming hidden ends any open action mode.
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

import app.touch.RecyclerTouchListener;
import app.status.gallery.GbImageAdapter;
import app.statussaver2.AdManager;

import core.common.ui.helpers.MessageHelper;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.Gb_WhatsApp;

import java.io.File;
import java.util.ArrayList;

public class StatusFragment extends android.support.v4.app.Fragment {

    /**
     * StatusLoadTask sets this to the same list as paths. toggleSelection looks up items here by
     * adapter position.
     */
    public ArrayList<String> allPaths = new ArrayList<>();
    /**
     * paths holds absolute paths and names holds the matching file names at the same index. Each
     * load replaces both with new lists.
     */
    public ArrayList<String> paths = new ArrayList<>(), names;
    public File[] files;
    public File statusDir;
    public GbImageAdapter adapter;
    /**
     * This list is passed by reference into the adapter and set again as the adapter's savedNames
     * after each toggle.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Static, so it holds the layout of the most recently created view, and every instance uses
     * it.
     */
    public static SwipeRefreshLayout refreshLayout;


    public RelativeLayout emptyLayout;
    public static boolean inSelection;

    public ActionMode actionMode;
    public Context context;
    public AdManager fileUtils;
    public ProgressDialog progressDialog = null;
    public ActionMode.Callback callback = new StatusActionCallback(this);
    public boolean selecting = false;
    public BroadcastReceiver receiver, receiver2, refreshReceiver;

    public StatusFragment() {
    }

    /**
     * Static accessors like this one let the load task read and replace the fragment's fields.
     * Each setter returns the value it stored.
     */
    public static ArrayList setPaths(StatusFragment fragment, ArrayList paths) {
        fragment.paths = paths;
        return fragment.paths;
    }

    public static ArrayList setNames(StatusFragment fragment, ArrayList names) {
        fragment.names = names;
        return fragment.names;
    }

    /**
     * Holds the visibility flag set in setUserVisibleHint, not whether a selection is in progress.
     */
    public static boolean isSelecting(StatusFragment fragment) {
        return fragment.selecting;
    }

    public static ActionMode.Callback getCallback(StatusFragment fragment) {
        return fragment.callback;
    }

    public static ProgressDialog getProgressDialog(StatusFragment fragment) {
        return fragment.progressDialog;
    }

    public static File[] setFiles(StatusFragment fragment, File[] files) {
        fragment.files = files;
        return fragment.files;
    }

    public static File[] getFiles(StatusFragment fragment) {
        return fragment.files;
    }

    public static ArrayList getPaths(StatusFragment fragment) {
        return fragment.paths;
    }

    public static ArrayList getNames(StatusFragment fragment) {
        return fragment.names;
    }

    /**
     * Does nothing when no action mode is open. Otherwise the mode is finished first, then the
     * adapter's selection is reset.
     */
    public static void clearSelection(StatusFragment fragment) {
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
            fragment.adapter.resetSelection();
        }
    }

    public static void reloadStatuses(StatusFragment fragment) {
        fragment.loadStatuses();
    }

    /**
     * AsyncTask.execute runs tasks one after another on the default serial executor, so repeated
     * calls queue complete reloads.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadStatuses() {

        new StatusLoadTask(this).execute();


    }

    /**
     * Needs both adapter and emptyLayout to be set. StatusLoadTask calls this only once an adapter
     * exists.
     */
    public static void updateEmptyView(StatusFragment fragment) {
        // show the placeholder layout when the adapter has no items
        if (fragment.adapter.getItemCount() == 0)
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        else
            fragment.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the layout with AdManager.isStaggeredLayoutManager: either two staggered columns or a
     * fixed-size two-column grid. It sets a static logo image to match, then attaches the adapter,
     * which must already exist.
     */
    public void setupLayoutManager() {
        RecyclerView.LayoutManager mLayoutManager;
        if (AdManager.isStaggeredLayoutManager(context)) {
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            Gb_WhatsApp.logoImage.setImageResource(R.drawable.ic_grid_stagger_gb);
        } else {
            mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            Gb_WhatsApp.logoImage.setImageResource(R.drawable.ic_grid_gb);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_status, container, false);
        // context is cached for setupLayoutManager, which runs later from the load task.
        context = getContext();

        progressDialog = new ProgressDialog(getContext());
        fileUtils = new AdManager(getContext());
        refreshLayout = root.findViewById(R.id.sw);
        emptyLayout = root.findViewById(R.id.hide_layout);
        // The load starts before recyclerView is looked up below. This works because onPostExecute
        // runs on the UI thread, and so only after onCreateView has returned.
        loadStatuses();

        // Each receiver is registered on every view creation and unregistered in onDestroyView.
        if (getActivity() != null) {
            receiver = new GridRefreshReceiver(this);
            getActivity()
                    .registerReceiver(receiver, new IntentFilter("mibevan.whatsappstatus.USER_ACTION"));
        }

        if (getActivity() != null) {
            receiver2 = new StatusRefreshReceiver(this);
            getActivity().registerReceiver(receiver2, new IntentFilter("mibevan.whatsappstatus" +
                    ".USER_ACTION_GB"));
        }

        if (getActivity() != null) {
            refreshReceiver = new ViewRefreshReceiver(this);
            getActivity().registerReceiver(refreshReceiver, new IntentFilter("mibevan.whatsappstatus" +
                    ".USER_ACTION_SaveGB"));
        }

        refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));

        recyclerView = root.findViewById(R.id.grid_view_s);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new StatusItemClickHandler(this)));

        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            getActivity().unregisterReceiver(receiver2);
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Showing the page reloads the statuses. Hiding it finishes any open action mode and clears
     * the adapter's selection.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        selecting = isVisibleToUser;
        if (isVisibleToUser) {
            loadStatuses();
        } else {
            if (actionMode != null) {
                actionMode.finish();
                adapter.resetSelection();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Adds or removes the path found at position in allPaths and sets the action mode title from
     * the new count. Nothing happens when no action mode is open. Example: from selected [a, b],
     * toggling b gives [a]; toggling a next gives an empty list and a blank title, which ends the
     * mode.
     */
    public void toggleSelection(int position) {
        if (actionMode != null) {
            if (selectedPaths.contains(allPaths.get(position)))
                selectedPaths.remove(allPaths.get(position));
            else selectedPaths.add(allPaths.get(position));

            if (selectedPaths.size() > 0)
                actionMode.setTitle(MessageHelper.newBuilder("").append(selectedPaths
                        .size())
                        .toString());
            else
                actionMode.setTitle("");
            // A blank title comes only from the empty branch above, so this ends the mode once the
            // last item is deselected.
            if (actionMode.getTitle().equals(""))
                actionMode.finish();

            adapter.savedNames = selectedPaths;
            adapter.names = allPaths;
            // redraw only the toggled item
            adapter.notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * Binds the shared selection and path lists to the adapter again and redraws every item, while
     * toggleSelection redraws only one.
     */
    public void refreshAdapter() {
        adapter.savedNames = selectedPaths;
        adapter.names = allPaths;
        adapter.notifyDataSetChanged();
    }
}
