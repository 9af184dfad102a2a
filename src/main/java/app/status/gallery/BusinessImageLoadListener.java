package app.status.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks return false, leaving the loader's default success and error handling.
 */
public class BusinessImageLoadListener implements RequestListener {
    public BusinessImageLoadListener(BusinessStatusAdapter2 businessStatusAdapter2) {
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
