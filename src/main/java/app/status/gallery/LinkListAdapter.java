/*
 * RecyclerView adapter for frag_item_gb cells, each showing a Glide thumbnail for one entry of
 * mediaPaths. Binding wires the thumbnail and menu button to listeners that keep this adapter and
 * the bound index. It shows the check box when the entry's file name is in savedNames. A menu
 * button tap ends in showPopupMenu, which attaches StatusLinkMenuItemClickListener for the chosen
 * index.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.statussaver2.AdManager;
import com.bumptech.glide.Glide;

import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

public class LinkListAdapter extends RecyclerView.Adapter {

    /**
     * Set to the activity passed in; used for inflation, Glide, popups and the broadcast.
     */
    public Context appContext;
    /**
     * Read by this adapter's listeners.
     */
    public ArrayList<String> mediaPaths;
    public ArrayList<String> savedNames;
    public Activity activity;
    public AdManager helper;

    public PopupMenu popupMenu;

    /**
     * Parallel to mediaPaths by index, so it must be at least as long.
     */
    public ArrayList<String> fileNames;

    public LinkListAdapter(Activity activity, ArrayList<String> mediaPaths, ArrayList<String> videoPaths, ArrayList<String> fileNames, ArrayList<String> savedNames) {
        this.activity = activity;
        this.mediaPaths = mediaPaths;
        appContext = this.activity;
        this.fileNames = fileNames;

        helper = new AdManager(appContext);

        this.savedNames = savedNames;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.frag_item_gb, parent, false);
        return new LinkItemHolder(view, appContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final LinkItemHolder itemHolder = (LinkItemHolder) holder;


        itemHolder.thumbnail.requestLayout();

        // Here height and scale are set before the Glide load starts; the requestLayout above has
        // already queued the layout pass that applies them.
        if (!AdManager.isStaggeredLayoutManager(appContext)) {
            itemHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemHolder.thumbnail.getLayoutParams().height = (int) a.b.h.a.E.a(180f, appContext);
        }
        // Loads the path string as given; with no surrounding try, an exception from starting the
        // load propagates out of onBindViewHolder.
        Glide.with(appContext)
                .load(mediaPaths.get(position))
                .into(itemHolder.thumbnail);

        // Position is captured at bind time; if the lists change without a rebind, the listener
        // acts on whatever entry now holds that index.
        itemHolder.thumbnail.setOnClickListener(new BusinessOpenClickListener(this, position));

        // Case-sensitive substring test: "clip.mp4" shows the play icon, while "clip.MP4" and
        // "pic.jpg" hide it.
        if (mediaPaths.get(position).contains(".mp4")) {
            itemHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            itemHolder.playIcon.setVisibility(View.GONE);
        }


        itemHolder.menuButton.setOnClickListener(new StatusMenuButtonClickListener(this, itemHolder, position));

        // Both branches set visibility, so a recycled holder never keeps the check box state of an
        // earlier item.
        if (savedNames.contains(fileNames.get(position))) {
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

        // A fresh popup per tap replaces the one held in popupMenu; this adapter inflates the
        // link_list menu rather than link_list_s.
        popupMenu = new PopupMenu(appContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.link_list, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new StatusLinkMenuItemClickListener(this, position));
        popupMenu.show();
    }



    class LinkItemHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail, menuButton, playIcon;
        public CheckBox checkBox;


        public LinkItemHolder(View itemView, final Context context) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            menuButton = itemView.findViewById(R.id.imag_list);
            playIcon = itemView.findViewById(R.id.play);


        }

    }

    /**
     * Logs at error level under the tag BC_, then sends an implicit broadcast that carries only
     * the action string and no extras, so any receiver registered for that action gets it.
     */
    public final void sendUserActionBroadcast() {
        Log.e("BC_", "SENT");
        Intent intent = new Intent("mibevan.whatsappstatus.USER_ACTION");
        appContext.sendBroadcast(intent);
    }


}
