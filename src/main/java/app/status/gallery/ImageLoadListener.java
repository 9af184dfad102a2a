package app.status.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load callbacks that always return false, so the image loader keeps its default handling for both
 * success and failure.
 */
public class ImageLoadListener implements RequestListener {
    public ImageLoadListener(StatusAdapter statusAdapter) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object obj, Target target,
                     DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj,
                     Target target, boolean z) {
        return false;
    }
}
