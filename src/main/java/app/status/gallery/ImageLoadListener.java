/*
 * Glide listener that StatusAdapter attaches to each thumbnail load; both callbacks return false,
 * so Glide keeps its default handling, setting a loaded image on the target and passing failures
 * to the target.
 */
package app.status.gallery;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public ImageLoadListener(StatusAdapter statusAdapter) {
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
