/*
 * Supplies the pages of the business status viewer. Each page is inflated from one layout, shows
 * the file at its path through Glide, and gets listeners for play, share, back, delete and tap.
 * The listeners receive this adapter and read its paths, context and storage helper, and the touch
 * listener keeps its tap state and controls-hidden flag in this adapter's fields. Each
 * instantiateItem call overwrites the view fields, so they hold whichever page was built last.
 * Deletion removes entries from the shared path list and then installs a new adapter over the same
 * list.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.statussaver2.AdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.ViewActivityBusiness;

import java.io.File;
import java.util.ArrayList;

/**
 * Business viewer pager. DeleteConfirmListener changes its paths list directly.
 */
public class BusinessPagerAdapter extends PagerAdapter {

    /**
     * Shared by reference with the caller, so getCount and each page's file follow removals made
     * to that list.
     */
    public ArrayList<String> paths;

    public ViewActivityBusiness activity;
    public Context context;
    public ImageView fullImageView;
    public LayoutInflater inflater;
    public RelativeLayout deleteButton;
    public RelativeLayout backButton;
    public ImageView playButton;
    public RelativeLayout forwardButton;

    /**
     * Controls container that the tap listener hides or shows. It belongs to the most recently
     * instantiated page.
     */
    public RelativeLayout hideLayout;

    /**
     * Down point of the current touch, written by StatusTouchListener and used to measure later
     * movement.
     */
    public float downX;
    public float downY;

    /**
     * True while the current touch has stayed inside the tap window since its down event.
     */
    public boolean touchActive = false;

    /**
     * Tracks whether the controls are hidden. The tap listener flips it together with hideLayout's
     * visibility.
     */
    public boolean controlsHidden = false;

    /**
     * Storage helper that the share listener uses to share a page's file.
     */
    public AdManager storage;

    /**
     * Keeps the list given here by reference.
     */
    public BusinessPagerAdapter(Context context, ArrayList<String> image_paths) {

        this.context = context;
        paths = image_paths;
        storage = new AdManager(this.context);

        this.activity = new ViewActivityBusiness();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.viewer_items_status, container, false);
        fullImageView = view.findViewById(R.id.full_image_view);

        hideLayout = view.findViewById(R.id.hidethis);
        backButton = view.findViewById(R.id.img_back);

        playButton = view.findViewById(R.id.img_play);
        deleteButton = view.findViewById(R.id.img_del);

        // Any path containing .mp4 anywhere shows the play button. Other paths keep the visibility
        // given by the layout.
        if (paths.get(position).contains(".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        }

        playButton.setOnClickListener(new VideoOpenClickListener(this));

        forwardButton = view.findViewById(R.id.img_farword);
        // The share and delete listeners capture this page's position, which does not move if the
        // list later shifts.
        forwardButton.setOnClickListener(new ShareClickListener2(this, position));

        backButton.setOnClickListener(new BackClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener2(this, position));

        fullImageView.setOnTouchListener(new StatusTouchListener(this, context));

        File currentFile = new File(paths.get(position));

        // The page is attached before loading starts, and Glide fills fullImageView once the image
        // is ready.
        container.addView(view);

        // An exception while building or starting the request only shows a short toast, and the
        // page is still returned.
        try {
            RequestBuilder builder = Glide.with(context).asDrawable();
            // set the file as the model and show it in the full image view
            builder.load(currentFile);
            StatusImageRequestListener listener = new StatusImageRequestListener(this);
            builder.listener(listener);
            builder.into(fullImageView);
        } catch (Exception e) {
            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the page to RelativeLayout, so the root of viewer_items_status must be one.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Sends the app-wide user-action broadcast after a delete, logging each send.
     */
    public final void sendUpdateBroadcast() {
        Log.e("BC_", "SENT");
        context.sendBroadcast(new Intent("mibevan.whatsappstatus.USER_ACTION"));
    }
}
