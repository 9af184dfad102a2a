/*
 * Glide request listener for ImageAdapter loads. The adapter argument is not kept, and both
 * callbacks return false so Glide goes on with its normal handling of the result.
 */
package app.status.gallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageListener implements RequestListener
{
    public GlideImageListener(ImageAdapter adapter) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        // The cast assumes a Drawable, the type that a plain Glide load request produces.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
