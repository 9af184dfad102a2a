/*
 * Shows status images in a two-column grid, with swipe refresh, multi-select and an empty view,
 * and installs its own toolbar as the activity's action bar. StatusImageLoadTask loads the files;
 * a load starts when the view is created and each time the page becomes visible. A
 * RefreshReceiver3, registered for one broadcast action, lives as long as the view. Selection is
 * kept in selectedItems and actionMode and is handled by ActionModeCallback, and the static
 * helpers give those classes access to the fields. refreshLayout and selectionMode are static and
 * shared by every instance.
 */
package app.statussaver;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.touch.RecyclerTouchListener;
import app.status.gallery.StatusGridAdapter;
import app.statussaver2.AdManager;

import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class ImageStatusFragment extends android.support.v4.app.Fragment {
    /**
     * Static, so the layout of the view created last is the one other classes reach.
     */
    public static SwipeRefreshLayout refreshLayout;
    public static boolean selectionMode = false;
    public ActionMode actionMode;
    public StatusGridAdapter adapter;
    public ActionMode.Callback actionCallback = new ActionModeCallback(this);
    public Context context;
    public RelativeLayout emptyLayout;
    /**
     * Null until a load sets it through setFileNames.
     */
    public ArrayList<String> fileNames = null;
    public ArrayList<String> filePaths = new ArrayList<>();
    public File[] files = null;
    public AdManager helper;
    /**
     * The row list for toggleSelection, which uses a grid position as an index into it.
     */
    public ArrayList<String> items = new ArrayList();
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog = null;
    /**
     * Selected paths. The list stays free of duplicates because toggleSelection removes an entry
     * that is already present instead of adding it again.
     */
    public ArrayList<String> selectedItems = new ArrayList();
    public File statusDir;
    public Toolbar toolbar;
    public boolean userVisible = false;
    public RefreshReceiver3 receiver;

    public static void updateEmptyView(ImageStatusFragment imageStatusFragment) {
        int visibility;
        // The empty view shows only when the adapter holds no rows.
        if (imageStatusFragment.adapter.getItemCount() == 0) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageStatusFragment.emptyLayout.setVisibility(visibility);
    }

    public static void closeActionMode(ImageStatusFragment imageStatusFragment) {
        if (imageStatusFragment.actionMode != null) {
            // Finishing the mode runs its callback first; the adapter's own selection is cleared
            // after that.
            imageStatusFragment.actionMode.finish();
            imageStatusFragment.adapter.clearSelection();
        }
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        this.userVisible = z;
        // Hiding the page ends any selection and returns without loading. Showing it starts a new
        // load each time.
        if (!z) {
            if (this.actionMode != null) {
                this.actionMode.finish();
                this.adapter.clearSelection();
            }
            return;
        }
        loadFiles();
    }

    public void loadFiles() {
        // A new task on each call, because an AsyncTask instance runs only once; loads already
        // running are not cancelled.
        new StatusImageLoadTask(this).execute();
    }

    public void setupLayoutManager() {
        // AdManager.isStaggeredLayoutManager decides for this context between a staggered and a
        // plain two-column grid.
        if (AdManager.isStaggeredLayoutManager(this.context)) {
            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.setHasFixedSize(true);
        }
        // Setting the adapter again rebinds the rows under the new layout manager.
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * TargetApi only silences lint for calls above the minimum API level; it adds no check at
     * runtime.
     */
    @TargetApi(19)
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
        this.emptyLayout = (RelativeLayout) inflate.findViewById(R.id.hide_layout);
        this.context = getContext();
        // Created once per view; other classes reach it through getProgressDialog.
        this.progressDialog = new ProgressDialog(getContext());
        this.helper = new AdManager(getContext());
        // The cast on the next line needs the host to be an AppCompatActivity; any other host
        // throws ClassCastException.
        this.toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
        if (getActivity() != null) {
            // Each call registers a fresh receiver; onDestroyView unregisters it with the view.
            getActivity().registerReceiver(receiver = new RefreshReceiver3(this), new IntentFilter("mibevan.whatsappstatus.USER_ACTION"));
        }
        // Static field assigned from this view, so a newer view replaces an older one's layout.
        refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.sw_img);
        refreshLayout.setOnRefreshListener(new RefreshListener3(this));
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.grid_view);
        // Row touches reach ItemClickListener through RecyclerTouchListener.
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), this.recyclerView, new ItemClickListener(this)));
        // Runs last, after the view fields are set; the task's UI-thread callbacks run only after
        // onCreateView returns.
        loadFiles();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver made in onCreateView, because each new view registers a fresh
        // one.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * i is used as an index into items directly, and nothing happens unless an action mode is
     * open.
     */
    public void toggleSelection(int i) {
        if (this.actionMode != null) {
            if (this.selectedItems.contains(this.items.get(i))) {
                this.selectedItems.remove(this.items.get(i));
            } else {
                this.selectedItems.add(this.items.get(i));
            }
            if (this.selectedItems.size() > 0) {
                // The title is the count, for example 2 with two selected. An empty title, shown
                // when none remain, ends the mode below.
                this.actionMode.setTitle(new StringBuilder().append(this.selectedItems.size()).toString());
            } else {
                this.actionMode.setTitle("");
            }
            if (this.actionMode.getTitle().equals("")) {
                this.actionMode.finish();
            }
            // Points the adapter at the current lists, then redraws only row i.
            this.adapter.savedNames = this.selectedItems;
            this.adapter.fileNames = this.items;
            this.adapter.notifyItemRangeChanged(i, 1);
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The static accessors below give the load task and the callbacks access to the fields; each
     * setter returns the value it stored.
     */
    public static ArrayList<String> setFilePaths(ImageStatusFragment imageStatusFragment, ArrayList<String> filePaths) {
        imageStatusFragment.filePaths = filePaths;
        return filePaths;
    }

    public static boolean isUserVisible(ImageStatusFragment imageStatusFragment) {
        return imageStatusFragment.userVisible;
    }

    public static File[] setFiles(ImageStatusFragment imageStatusFragment, File[] files) {
        imageStatusFragment.files = files;
        return files;
    }

    public static ActionMode.Callback getActionCallback(ImageStatusFragment imageStatusFragment) {
        return imageStatusFragment.actionCallback;
    }

    public static ArrayList<String> setFileNames(ImageStatusFragment imageStatusFragment, ArrayList<String> fileNames) {
        imageStatusFragment.fileNames = fileNames;
        return fileNames;
    }

    public static ProgressDialog getProgressDialog(ImageStatusFragment imageStatusFragment) {
        return imageStatusFragment.progressDialog;
    }

    public static File[] getFiles(ImageStatusFragment imageStatusFragment) {
        return imageStatusFragment.files;
    }

    public static ArrayList<String> getFilePaths(ImageStatusFragment imageStatusFragment) {
        return imageStatusFragment.filePaths;
    }

    public static ArrayList<String> getFileNames(ImageStatusFragment imageStatusFragment) {
        return imageStatusFragment.fileNames;
    }
}
