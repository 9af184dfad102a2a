/*
 * Shows saved business status files in a two-column grid, with swipe refresh, multi-select and an
 * empty view. BusinessLoadFilesTask fills files, filePaths, fileNames and items and installs the
 * adapter. A load starts when the view is created and whenever the page becomes visible. Three
 * broadcast receivers live for as long as the view. Selection is held in selectedItems and
 * actionMode and is driven by BusinessSelectionCallback, and the static helpers give the task and
 * the callbacks access to the fields. refreshLayout and selectionMode are static, so every
 * instance shares them.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.touch.RecyclerTouchListener;
import app.status.gallery.BusinessStatusAdapter2;
import app.statussaver2.AdManager;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.BusinessWhatsApp;

import java.io.File;
import java.util.ArrayList;

public class BusinessStatusFragment extends android.support.v4.app.Fragment {
    /**
     * Static so the load task can reach it; the view created last overwrites it.
     */
    public static SwipeRefreshLayout refreshLayout;
    /**
     * Shared by every instance and reset when the action mode is destroyed.
     */
    public static boolean selectionMode = false;
    public ActionMode actionMode;
    public BusinessStatusAdapter2 adapter;
    public ActionMode.Callback actionCallback = new BusinessSelectionCallback(this);
    public Context context;
    public RelativeLayout emptyLayout;
    /**
     * Stays null until the first load sets it.
     */
    public ArrayList<String> fileNames = null;
    public ArrayList<String> filePaths = new ArrayList<>();
    public File[] files = null;
    public AdManager helper;
    /**
     * After each load this is the same list object as filePaths; selection and delete find rows in
     * it by path.
     */
    public ArrayList<String> items = new ArrayList();
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog = null;
    /**
     * Selected file paths; toggling and select all keep the list free of duplicates.
     */
    public ArrayList<String> selectedItems = new ArrayList();
    public File statusDir;
    public boolean userVisible = false;
    public BroadcastReceiver receiver, receiver2, receiver3;

    /**
     * The empty view shows only when the adapter holds no rows.
     */
    public static void updateEmptyView(BusinessStatusFragment businessStatusFragment) {
        int visibility = View.VISIBLE;
        // This needs an adapter, so the load task calls it only after one is installed.
        if (businessStatusFragment.adapter.getItemCount() != 0) {
            visibility = View.GONE;
        }
        businessStatusFragment.emptyLayout.setVisibility(visibility);
    }

    public static void closeActionMode(BusinessStatusFragment businessStatusFragment) {
        if (businessStatusFragment.actionMode != null) {
            // Finishing the mode fires onDestroyActionMode first; the adapter's own selection is
            // cleared after that.
            businessStatusFragment.actionMode.finish();
            businessStatusFragment.adapter.clearSelection();
        }
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        this.userVisible = z;
        // Becoming visible starts a new load, and being hidden ends any open selection.
        if (z) {
            loadFiles();
        } else if (this.actionMode != null) {
            this.actionMode.finish();
            this.adapter.clearSelection();
        }
        super.setUserVisibleHint(z);
    }

    @SuppressLint({"StaticFieldLeak"})
    public final void loadFiles() {
        // Each call makes a new task. Loads still running are not stopped, so the one that
        // finishes last installs the adapter.
        new BusinessLoadFilesTask(this).execute();
    }

    public void setupLayoutManager() {
        int i;
        ImageView imageView;
        // AdManager.isStaggeredLayoutManager picks a staggered or a plain two-column grid, and the
        // shared logoImage gets the matching grid icon.
        if (AdManager.isStaggeredLayoutManager(this.context)) {
            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            imageView = BusinessWhatsApp.logoImage;
            i = R.drawable.ic_grid_stagger_bus;
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false));
            this.recyclerView.setHasFixedSize(true);
            imageView = BusinessWhatsApp.logoImage;
            i = R.drawable.ic_grid_bus;
        }
        // logoImage is a static view owned by another class, and it must exist before this runs.
        imageView.setImageResource(i);
        // Setting the adapter again after the layout manager changes rebinds the rows.
        this.recyclerView.setAdapter(this.adapter);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bus_status, viewGroup, false);
        this.context = getContext();
        // One progress dialog per view; the delete task uses it through getProgressDialog.
        this.progressDialog = new ProgressDialog(getContext());
        this.helper = new AdManager(getContext());
        // Set before loadFiles, so the task's onPreExecute can find the spinner.
        refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.sw);
        this.emptyLayout = (RelativeLayout) inflate.findViewById(R.id.hide_layout);
        // The task's onPostExecute runs on the UI thread only after onCreateView returns, so
        // recyclerView, which is set below, exists by then.
        loadFiles();
        if (getActivity() != null) {
            // Three receivers are registered, one for each broadcast action, and onDestroyView
            // unregisters all three.
            getActivity().registerReceiver(receiver = new UpdateReceiver(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION"));
        }
        if (getActivity() != null) {
            getActivity().registerReceiver(receiver2 = new UpdateReceiverB(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION_BUS"));
        }
        if (getActivity() != null) {
            getActivity().registerReceiver(receiver3 = new UpdateReceiverC(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION_SaveBus"));
        }
        refreshLayout.setOnRefreshListener(new RefreshListenerB(this));
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.grid_view_s);
        // Row touches reach ItemClickListenerB through RecyclerTouchListener.
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), this.recyclerView, new ItemClickListenerB(this)));
        loadFiles();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the three receivers registered in onCreateView, tying them to the view's
        // lifetime.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            getActivity().unregisterReceiver(receiver2);
            getActivity().unregisterReceiver(receiver3);
        }
    }

    public void updateAdapter() {
        // Points the adapter at the current lists and redraws every row, because select all may
        // change many rows.
        this.adapter.savedNames = this.selectedItems;
        this.adapter.fileNames = this.items;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * i is an adapter position and is used as an index into items directly. Nothing happens unless
     * an action mode is open.
     */
    public void toggleSelection(int i) {
        if (this.actionMode != null) {
            if (this.selectedItems.contains(this.items.get(i))) {
                this.selectedItems.remove(this.items.get(i));
            } else {
                this.selectedItems.add(this.items.get(i));
            }
            if (this.selectedItems.size() > 0) {
                // The title is the selection count; with 3 selected it reads 3.
                this.actionMode.setTitle(new StringBuilder().append(this.selectedItems.size()).toString());
            } else {
                this.actionMode.setTitle("");
            }
            // An empty title means nothing is left selected, so the mode ends and
            // onDestroyActionMode resets the lists.
            if (this.actionMode.getTitle().equals("")) {
                this.actionMode.finish();
            }
            this.adapter.savedNames = this.selectedItems;
            this.adapter.fileNames = this.items;
            // Only the toggled row is redrawn.
            this.adapter.notifyItemRangeChanged(i, 1);
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The static setters and getters below let the load task and the callbacks reach the fields;
     * each setter returns the value it stored.
     */
    public static ArrayList<String> setFilePaths(BusinessStatusFragment businessStatusFragment, ArrayList<String> filePaths) {
        businessStatusFragment.filePaths = filePaths;
        return filePaths;
    }

    public static void refresh(BusinessStatusFragment businessStatusFragment) {
        businessStatusFragment.loadFiles();
    }

    public static File[] setFiles(BusinessStatusFragment businessStatusFragment, File[] files) {
        businessStatusFragment.files = files;
        return files;
    }

    public static ArrayList<String> setFileNames(BusinessStatusFragment businessStatusFragment, ArrayList<String> fileNames) {
        businessStatusFragment.fileNames = fileNames;
        return fileNames;
    }

    public static boolean isUserVisible(BusinessStatusFragment businessStatusFragment) {
        return businessStatusFragment.userVisible;
    }

    public static ActionMode.Callback getActionCallback(BusinessStatusFragment businessStatusFragment) {
        return businessStatusFragment.actionCallback;
    }

    public static ProgressDialog getProgressDialog(BusinessStatusFragment businessStatusFragment) {
        return businessStatusFragment.progressDialog;
    }

    public static File[] getFiles(BusinessStatusFragment businessStatusFragment) {
        return businessStatusFragment.files;
    }

    public static ArrayList<String> getFilePaths(BusinessStatusFragment businessStatusFragment) {
        return businessStatusFragment.filePaths;
    }

    public static ArrayList<String> getFileNames(BusinessStatusFragment businessStatusFragment) {
        return businessStatusFragment.fileNames;
    }
}
