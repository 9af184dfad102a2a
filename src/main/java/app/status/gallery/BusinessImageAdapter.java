/*
 * Binds a list of local file paths to grid cells. Glide loads each file into the cell's image, a
 * play icon appears for paths containing ".mp4", and a check box appears when the cell's name is
 * in savedNames. The listeners made for each cell keep this adapter and the bound position, and
 * read filePaths, appContext and storageHelper from it at click time. A tap on the thumbnail opens
 * a popup whose save item saves the file and then calls sendUserActionBroadcast.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import a.b.h.a.E;

import app.statussaver2.AdManager;

import com.bumptech.glide.Glide;

import mibevan.Statussaver.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class BusinessImageAdapter extends RecyclerView.Adapter {

    public PopupMenu popupMenu;
    public Activity activity;
    /**
     * This adapter's own list, read by its listeners.
     */
    public ArrayList<String> filePaths;
    public Context appContext;

    public AdManager storageHelper;
    /**
     * Read with the same index as filePaths, so it must be at least as long or binding throws.
     */
    public ArrayList<String> names;
    public ArrayList<String> savedNames;

    /**
     * The lists are stored by reference, so later changes by the caller show at the next bind or
     * click; fileNames is not kept.
     */
    public BusinessImageAdapter(final Activity activity,
                                ArrayList<String> arrayList,
                                ArrayList<String> fileNames,
                                ArrayList<String> names,
                                ArrayList<String> savedNames) {
        this.activity = activity;
        filePaths = arrayList;
        appContext = this.activity;
        this.names = names;
        storageHelper = new AdManager(appContext);
        this.savedNames = savedNames;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(appContext).inflate(R.layout.frag_item_bus, viewGroup, false), appContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        holder.imageView.requestLayout();
        // An exception while building the load request shows a toast, and the bind goes on.
        try {
            Glide.with(appContext)
                    .load(Uri.fromFile(new File(filePaths.get(position))))
                    .listener(new GlideImageListenerB(BusinessImageAdapter.this))
                    .into(holder.imageView);



        } catch (Exception e) {

            Toast.makeText(appContext, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }




        // When this returns false, the image is center-cropped and its height is set from E.a's
        // result for 180; otherwise the layout's own values stay.
        if (!AdManager.isStaggeredLayoutManager(appContext)) {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.getLayoutParams().height = (int) E.a(180.0F, appContext);
        }

        // Each bind makes new listeners that capture position as a fixed int, so a click after
        // items move without a rebind uses the old index.
        holder.imageView.setOnClickListener(new ImageOpenClickListenerB(BusinessImageAdapter.this, position));

        holder.playIcon.setOnClickListener(new ImageShareClickListenerB(BusinessImageAdapter.this, position));

        // A substring test, so a path with ".mp4" anywhere in it counts.
        if (filePaths.get(position).contains(".mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        holder.thumbnailView.setOnClickListener(new ImageHolderClickListenerB(BusinessImageAdapter.this, holder, position));

        if (savedNames.contains(names.get(position))) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView thumbnailView;
        public ImageView playIcon;
        public CheckBox checkBox;

        public ImageViewHolder(View itemView, Context context) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            checkBox = itemView.findViewById(R.id.checkBox);
            thumbnailView = itemView.findViewById(R.id.imag_list);
            playIcon = itemView.findViewById(R.id.play);

        }

    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given no list.
        return filePaths.size();
    }

    public void resetSelection() {
        final SparseBooleanArray selection = new SparseBooleanArray();
        SelectionManager.clearSelection();

    }

    /**
     * Sends an implicit broadcast with no extras; the popup's save item calls it right after
     * saving.
     */
    public final void sendUserActionBroadcast() {
        Log.e("BC_", "SENT");
        Intent broadcastIntent = new Intent("mibevan.whatsappstatus.USER_ACTION");
        appContext.sendBroadcast(broadcastIntent);
    }


    /**
     * Each call builds a new menu and overwrites popupMenu; the menu's item listener acts on the
     * same position.
     */
    public final void showPopupMenu(ImageView view, int position) {
        // inflate menu
        popupMenu = new PopupMenu(appContext, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.link_list, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ImagePopupItemClickListenerB(BusinessImageAdapter.this, position));
        popupMenu.show();
    }


}
