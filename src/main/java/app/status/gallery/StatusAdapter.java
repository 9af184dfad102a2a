/*
 * RecyclerView adapter for frag_items cells. Each binding loads the file at mediaPaths[position]
 * into the thumbnail through Glide with an ImageLoadListener, and sets scale and height for
 * non-staggered layouts. It then attaches viewer, play and menu listeners that keep this adapter
 * and the index. Those listeners read mediaPaths, appContext and helper from the public fields
 * when clicked, so a caller holding these lists shares state with every listener. fileNames must
 * stay index-aligned with mediaPaths, and savedNames decides each check box.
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

public class StatusAdapter extends RecyclerView.Adapter {

    /**
     * The activity passed in, held as a Context.
     */
    public Context appContext;
    /**
     * Read by this adapter's listeners.
     */
    public ArrayList<String> mediaPaths;
    public Activity activity;
    public ArrayList<String> fileNames;
    /**
     * Only the last popup shown; showPopupMenu overwrites it each time.
     */
    public PopupMenu popupMenu;
    public ArrayList<String> savedNames;
    public AdManager helper;

    public StatusAdapter(Activity activity, ArrayList<String> mediaPaths, ArrayList<String> videoPaths, ArrayList<String> fileNames, ArrayList<String> savedNames) {
        this.activity = activity;
        this.mediaPaths = mediaPaths;
        appContext = this.activity;
        this.fileNames = fileNames;
        helper = new AdManager(appContext);
        this.savedNames = savedNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.frag_items, parent, false);
        return new StatusItemHolder(view, appContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        StatusItemHolder itemHolder = (StatusItemHolder) holder;
        itemHolder.thumbnail.requestLayout();
        try {
            RequestBuilder request = Glide.with(appContext)
                    .load(Uri.fromFile(new File(mediaPaths.get(position))));
            ImageLoadListener listener = new ImageLoadListener(this);
            // listener(..) replaces any listener attached before.
            request.listener(listener);
            request.into(itemHolder.thumbnail);
        } catch (Exception e) {
            Toast.makeText(appContext, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
        // In non-staggered mode every cell gets center crop and the same fixed height; the earlier
        // requestLayout has queued a pass that will see it.
        if (!AdManager.isStaggeredLayoutManager(appContext)) {
            itemHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemHolder.thumbnail.getLayoutParams().height = (int) a.b.h.a.E.a(180.0f, appContext);
        }
        // All three listeners keep position as bound; a change to mediaPaths without notifying the
        // adapter leaves them pointing at a different item or past the end.
        itemHolder.thumbnail.setOnClickListener(new ViewerOpenClickListener(this, position));
        itemHolder.playIcon.setOnClickListener(new ItemActionClickListener(this, position));
        // Case-sensitive substring match: "v.mp4" shows the play icon, while "v.MP4" and "p.png"
        // hide it; setting both states undoes what a recycled holder showed before.
        if (mediaPaths.get(position).contains(".mp4")) {
            itemHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            itemHolder.playIcon.setVisibility(View.GONE);
        }
        itemHolder.menuButton.setOnClickListener(new MenuClickListener(this, itemHolder, position));
        // Throws IndexOutOfBoundsException if fileNames is shorter than mediaPaths.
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

        // Builds a new popup on every tap from link_list_s, anchored on the tapped menu button,
        // with the index passed to MenuItemClickListener.
        popupMenu = new PopupMenu(appContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.link_list_s, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, position));
        popupMenu.show();
    }


    class StatusItemHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, menuButton, playIcon;
        public CheckBox checkBox;


        public StatusItemHolder(View itemView, final Context context) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            menuButton = itemView.findViewById(R.id.imag_list);
            playIcon = itemView.findViewById(R.id.play);


        }

    }


}
