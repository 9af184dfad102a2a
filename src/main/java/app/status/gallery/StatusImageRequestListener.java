/*
 * Observes Glide loads for the business viewer pages without acting on them. Both callbacks return
 * false, so Glide still shows the drawable or handles the failure on the target itself.
 */
package app.status.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StatusImageRequestListener implements RequestListener <Drawable> {

    public StatusImageRequestListener(BusinessPagerAdapter adapter) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target <Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target <Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
