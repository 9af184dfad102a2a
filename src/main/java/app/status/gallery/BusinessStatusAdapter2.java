/*
 * RecyclerView adapter for a grid of media files given by path: it inflates frag_item_bus cells,
 * loads each thumbnail with Glide, and wires click listeners that keep this adapter and the bound
 * index. Those listeners read mediaPaths, appContext and helper back from the public fields at
 * click time, so the lists passed in are shared state with the caller. fileNames must stay
 * index-aligned with mediaPaths. Menu taps go through showPopupMenu, whose item listener then
 * calls the helper.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.statussaver2.AdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class BusinessStatusAdapter2 extends RecyclerView.Adapter {

    /**
     * Read by this adapter's listeners.
     */
    public ArrayList<String> mediaPaths;
    /**
     * The same object as activity, kept as a Context for inflation, Glide, toasts, popups and the
     * listeners.
     */
    public Context appContext;
    public Activity activity;
    /**
     * Holds only the most recently shown popup; each showPopupMenu call replaces it.
     */
    public PopupMenu popupMenu;
    public ArrayList<String> fileNames;
    /**
     * Names checked against fileNames to decide whether a cell's check box is shown.
     */
    public ArrayList<String> savedNames;
    public AdManager helper;

    public BusinessStatusAdapter2(Activity activity, ArrayList<String> mediaPaths, ArrayList<String> videoPaths, ArrayList<String> fileNames, ArrayList<String> savedNames) {
        this.activity = activity;
        this.mediaPaths = mediaPaths;
        appContext = this.activity;
        this.fileNames = fileNames;
        this.helper = new AdManager(appContext);
        this.savedNames = savedNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.frag_item_bus, parent, false);
        return new BusinessItemHolder(view, appContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        BusinessItemHolder itemHolder = (BusinessItemHolder) holder;
        itemHolder.thumbnail.requestLayout();
        // A failure while building or starting the load only shows a toast; binding continues
        // below, so listeners and visibility are still set.
        try {
            RequestBuilder request = Glide.with(appContext)
                    .load(Uri.fromFile(new File(mediaPaths.get(position))));
            BusinessImageLoadListener listener = new BusinessImageLoadListener(this);
            // listener(..) replaces any listener attached before; then the target is attached.
            request.listener(listener);
            request.into(itemHolder.thumbnail);
        } catch (Exception e) {
            Toast.makeText(appContext, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
        // Only the non-staggered layout forces center crop and a fixed height; the requestLayout
        // above has already queued a layout pass that picks up this height.
        if (!AdManager.isStaggeredLayoutManager(appContext)) {
            itemHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemHolder.thumbnail.getLayoutParams().height = (int) a.b.h.a.E.a(180.0f, appContext);
        }
        // Each listener keeps position as bound; if the lists change without a rebind, a tap acts
        // on whatever item now sits at that index.
        itemHolder.thumbnail.setOnClickListener(new BusinessViewerClickListener(this, position));
        itemHolder.playIcon.setOnClickListener(new BusinessItemActionListener(this, position));
        // Plain substring test, so "a.mp4" shows the play icon, while "a.jpg" and "a.MP4" hide it;
        // both branches set visibility because a recycled holder keeps its last state.
        if (mediaPaths.get(position).contains(".mp4")) {
            itemHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            itemHolder.playIcon.setVisibility(View.GONE);
        }
        itemHolder.menuButton.setOnClickListener(new BusinessMenuClickListener(this, itemHolder, position));
        // fileNames.get(position) needs fileNames to be at least as long as mediaPaths; a shorter
        // list throws IndexOutOfBoundsException here.
        if (this.savedNames.contains(this.fileNames.get(position))) {
            itemHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            itemHolder.checkBox.setVisibility(View.GONE);
        }
    }


    public void clearSelection() {
        new SparseBooleanArray();
        SelectionManager.clear();
    }

    @Override
    public int getItemCount() {
        return mediaPaths.size();
    }

    /* Showing popup menu when tapping on the item's menu button */
    public final void showPopupMenu(ImageView view, int position) {

        // A new popup is built on each tap, anchored on the cell's menu button, with the position
        // fixed into its item listener.
        popupMenu = new PopupMenu(appContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.link_list_s, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new BusinessMenuItemClickListener(this, position));
        popupMenu.show();
    }


    class BusinessItemHolder extends RecyclerView.ViewHolder {


        public ImageView thumbnail, menuButton, playIcon;
        public CheckBox checkBox;


        public BusinessItemHolder(View itemView, final Context context) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            menuButton = itemView.findViewById(R.id.imag_list);
            playIcon = itemView.findViewById(R.id.play);


        }

    }

}
