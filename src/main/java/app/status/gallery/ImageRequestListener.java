/*
 * Observes Glide loads for the plain viewer pages without acting on them. Both callbacks return
 * false, so Glide still handles failures and sets the drawable on the target itself.
 */
package app.status.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageRequestListener implements RequestListener <Drawable> {

    public ImageRequestListener(ViewerPagerAdapter adapter) {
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
