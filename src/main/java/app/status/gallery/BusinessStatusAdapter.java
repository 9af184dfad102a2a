/*
 * Fills the business status grid. Each cell loads its path's thumbnail with Glide, shows a play
 * icon for video paths, and shows a check box when its file name is among the saved names.
 * Thumbnail clicks open the viewer, and the menu button opens a save/share popup whose listener
 * reads this adapter's paths, context and storage helper. The path, file-name and saved-name lists
 * are kept by reference, and paths and fileNames are read at the same position, so they must stay
 * aligned in order and length.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * Grid adapter for business statuses. Its listeners read its path list and context.
 */
public class BusinessStatusAdapter extends RecyclerView.Adapter <BusinessStatusAdapter.BusinessItemViewHolder> {

    public Activity activity;

    /**
     * Holds only the latest popup, because each showPopupMenu call replaces it.
     */
    public PopupMenu popupMenu;

    /**
     * File names matched to paths by position. They are compared against savedNames to mark saved
     * items.
     */
    public ArrayList<String> fileNames;
    /**
     * Names of files already saved. A cell shows its check box when its file name appears in this
     * list.
     */
    public ArrayList<String> savedNames;

    public ArrayList<String> paths;
    public Context context;

    public AdManager storage;

    public BusinessStatusAdapter(Activity activity, ArrayList<String> filePaths, ArrayList<String> isDirectories, ArrayList<String> fileNames, ArrayList<String> fileNamesFromDrive) {
        this.activity = activity;
        paths = filePaths;

        // The activity also serves as the context for inflation, Glide loads and broadcasts.
        context = this.activity;

        this.fileNames = fileNames;

        storage = new AdManager(context);
        savedNames = fileNamesFromDrive;
    }

    @Override
    public BusinessItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_item_bus, parent, false);
        return new BusinessItemViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(BusinessItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Requests a new layout pass so that a height change made below takes effect.
        holder.thumbnail.requestLayout();

        // In the plain grid the thumbnail gets a fixed 180-unit height with center crop. The
        // staggered layout keeps the cell's own height.
        if (!AdManager.isStaggeredLayoutManager(context)) {
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.thumbnail.getLayoutParams().height = (int) a.b.h.a.E.a(180.0F, context);
        }

        // Glide loads directly from the path string. The click listener is rebuilt on every bind,
        // so it carries the current position.
        Glide.with(context).load(paths.get(position)).into(holder.thumbnail);

        holder.thumbnail.setOnClickListener(new StatusOpenClickListener(this, position));
        // Both branches set visibility because a recycled holder keeps the state of its previous
        // item.
        if (paths.get(position).contains(".mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        holder.menuButton.setOnClickListener(new BusinessMenuButtonClickListener(this, holder, position));

        // A linear contains check on savedNames, with both branches set for recycled holders.
        if (savedNames.contains(fileNames.get(position))) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only paths, so fileNames must have at least as many entries or binding fails.
        return paths.size();
    }

    /**
     * Builds a fresh popup anchored to the given view from the shared link_list menu, whose save
     * and share ids the item listener handles.
     */
    public final void showPopupMenu(ImageView view, int position) {
        popupMenu = new PopupMenu(context, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.link_list, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new BusinessLinkMenuItemClickListener(this, position));
        popupMenu.show();
    }


    public void clearSelection() {

        SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        // Resets the shared selection state held by SelectionManager.
        SelectionManager.clear();
    }

    /**
     * Caches the child views of a frag_item_bus cell, found by id once per holder.
     */
    class BusinessItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public CheckBox checkBox;
        public final ImageView menuButton;
        public final ImageView playIcon;

        public BusinessItemViewHolder(View itemView, Context context) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            checkBox = itemView.findViewById(R.id.checkBox);
            menuButton = itemView.findViewById(R.id.imag_list);
            playIcon = itemView.findViewById(R.id.play);
        }
    }

    /**
     * Sends the app-wide user-action broadcast through the adapter's context.
     */
    public final void sendUpdateBroadcast() {
        Log.e("BC_", "SENT");
        context.sendBroadcast(new Intent("mibevan.whatsappstatus.USER_ACTION"));
    }
}
