/*
 * Supplies the pages of the plain status viewer. Each page is inflated from viewer_items, shows
 * its file through Glide, and gets a play-button listener and a tap listener. The tap listener
 * keeps its down point and tap flag in this adapter's fields, while the controls it toggles live
 * in ViewActivity rather than in the page. fullImageView and playButton refer to the most recently
 * instantiated page.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.ViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager over the path list it is given.
 */
public class ViewerPagerAdapter extends PagerAdapter {

    /**
     * Kept by reference, so page count and each page's file follow the caller's list.
     */
    public ArrayList<String> paths;

    public ViewActivity activity;

    public Context context;
    public ImageView fullImageView, playButton;
    public LayoutInflater inflater;
    /**
     * Down point of the current touch, written by MediaTouchListener.
     */
    public float downX;
    public float downY;

    /**
     * True while the current touch is still a tap. MediaTouchListener sets controlsHidden but
     * decides the toggle from the layout's visibility.
     */
    public boolean touchActive = false;
    public boolean controlsHidden = false;

    public ViewerPagerAdapter(Context context, ArrayList<String> paths) {

        this.context = context;
        this.paths = paths;

        this.activity = new ViewActivity();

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
        View view = inflater.inflate(R.layout.viewer_items, container, false);
        fullImageView = view.findViewById(R.id.full_image_view);
        playButton = view.findViewById(R.id.img_play);

        // A path containing .mp4 anywhere shows the play button. Other paths keep the layout's
        // visibility.
        if (paths.get(position).contains(".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        }
        playButton.setOnClickListener(new DeleteClickListener(this));

        fullImageView.setOnTouchListener(new MediaTouchListener(this, context));

        File currentFile = new File(paths.get(position));

        // Attached before the load starts, and Glide fills fullImageView when the image is ready.
        container.addView(view);

        // An exception while building or starting the request shows a short toast, and the page is
        // still returned.
        try {
            RequestBuilder builder = Glide.with(context).asDrawable();
            // set the file as the model and show it in the full image view
            builder.load(currentFile);
            ImageRequestListener listener = new ImageRequestListener(this);
            builder.listener(listener);
            builder.into(fullImageView);
        } catch (Exception e) {
            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the page to RelativeLayout, so the root of viewer_items must be one.
        container.removeView((RelativeLayout) object);
    }
}
