/*
 * Glide request listener that takes a GbImageAdapter; both callbacks return false, which leaves
 * Glide to show a loaded image in its target and to hand a failed load to the target's failure
 * handling.
 */
package app.status.gallery;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbnailLoadListener implements RequestListener {
    public ThumbnailLoadListener(GbImageAdapter gbImageAdapter) {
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
