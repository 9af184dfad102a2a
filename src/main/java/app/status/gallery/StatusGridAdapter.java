/*
 * Fills the status grid. Each cell loads its path's thumbnail with Glide, shows a play icon for
 * video paths, and shows a check box when its file name is among the saved names. Thumbnail clicks
 * open the viewer through OpenItemClickListener, and the menu button opens a save/share popup
 * whose listener reads this adapter's paths, context and storage helper. The lists are kept by
 * reference, and paths and fileNames are read at the same position, so they must stay aligned.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.statussaver2.AdManager;
import com.bumptech.glide.Glide;
import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

/**
 * Grid adapter for statuses. Its listeners read its path list and context.
 */
public class StatusGridAdapter extends RecyclerView.Adapter<StatusGridAdapter.ItemViewHolder> {

    public Activity activity;

    /**
     * Shared with the caller, so getItemCount follows changes made to the caller's list.
     */
    public ArrayList<String> paths;
    /**
     * Only the most recently shown popup, which each showPopupMenu call replaces.
     */
    public PopupMenu popupMenu;
    /**
     * Names of already saved files, checked against each cell's file name.
     */
    public ArrayList<String> savedNames;
    /**
     * File names matched to paths by position, so both lists need the same order and length.
     */
    public ArrayList<String> fileNames;
    /**
     * Storage helper that the popup listener uses to save and share.
     */
    public AdManager storage;

    public Context context;

    public StatusGridAdapter(Activity activity, ArrayList<String> imagePaths, ArrayList<String> isDirectories, ArrayList<String> fileNames, ArrayList<String> saved) {
        this.activity = activity;

        paths = imagePaths;

        // The activity also serves as the context for inflation, Glide loads and the popup.
        context = this.activity;

        this.fileNames = fileNames;

        storage = new AdManager(context);

        this.savedNames = saved;
    }

    @Override
    public StatusGridAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_items, parent, false);
        return new StatusGridAdapter.ItemViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(StatusGridAdapter.ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // In the plain grid the thumbnail gets a fixed 180-unit height, converted through the helper,
        // with center crop. The staggered layout keeps the cell's own height.
        holder.thumbnail.requestLayout();

        if (!AdManager.isStaggeredLayoutManager(context)) {
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.thumbnail.getLayoutParams().height = (int) a.b.h.a.E.a(180.0F, context);
        }

        // Glide loads straight from the path string into the cell's thumbnail.
        Glide.with(context).load(paths.get(position)).into(holder.thumbnail);

        // Rebuilt on every bind so the listener carries the position now shown in this recycled
        // cell.
        holder.thumbnail.setOnClickListener(new OpenItemClickListener(this, position));

        // Any path containing .mp4 gets the play icon. Both branches are set because recycled
        // holders keep earlier state.
        if (paths.get(position).contains(".mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        // The menu listener also captures the holder, so the popup anchors on this cell's own
        // button.
        holder.menuButton.setOnClickListener(new MenuButtonClickListener(this, holder, position));

        // Each bind scans savedNames for the file name at this position to decide the check box.
        if (savedNames.contains(fileNames.get(position)))
            holder.checkBox.setVisibility(View.VISIBLE);

        else
            holder.checkBox.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Item count comes from paths alone, so fileNames must be at least as long.
        return paths.size();
    }

    /**
     * Inflates the shared link_list menu into a new popup anchored on the given view, with save
     * and share handled by LinkMenuItemClickListener.
     */
    public final void showPopupMenu(ImageView view, int position) {
        popupMenu = new PopupMenu(context, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.link_list, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new LinkMenuItemClickListener(this, position));
        popupMenu.show();
    }

    public void clearSelection() {
        SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        // Resets the shared selection state held by SelectionManager.
        SelectionManager.clear();
    }

    /**
     * Caches the child views of a frag_items cell, found by id once per holder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public CheckBox checkBox;
        public ImageView menuButton;
        public final ImageView playIcon;

        public ItemViewHolder(View itemView, Context context) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            checkBox = itemView.findViewById(R.id.checkBox);
            menuButton = itemView.findViewById(R.id.imag_list);
            playIcon = itemView.findViewById(R.id.play);
        }
    }
}
