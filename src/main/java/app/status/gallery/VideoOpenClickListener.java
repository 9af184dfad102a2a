/*
 * Hands a play-button click on a business viewer page to the adapter's activity object, which
 * opens media using the adapter's context.
 */
package app.status.gallery;

import android.view.View;

public class VideoOpenClickListener implements View.OnClickListener {

    public final BusinessPagerAdapter adapter;

    public VideoOpenClickListener(BusinessPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openMedia(adapter.context);
    }
}
