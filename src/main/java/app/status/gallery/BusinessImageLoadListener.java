/*
 * Glide request listener for the business adapter's thumbnails that watches loads without changing
 * them: both callbacks return false, so Glide still puts a loaded image into the target and still
 * runs the target's own failure handling.
 */
package app.status.gallery;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BusinessImageLoadListener implements RequestListener {
    public BusinessImageLoadListener(BusinessStatusAdapter2 businessStatusAdapter2) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model,
                                Target target, boolean isFirstResource) {
        return false;
    }
}
