package app.status.gallery;

import android.graphics.drawable.Drawable;

/**
 * Load callbacks that always return false, so the image loader keeps its default handling for both
 * success and failure.
 */
public class ImageLoadListener implements c.d.a.g.e {
    public ImageLoadListener(StatusAdapter statusAdapter) {
    }

    @Override
    public boolean a(Object resource, Object obj, c.d.a.g.a.h target,
                     c.d.a.c.a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public boolean a(c.d.a.c.b.A glideException, Object obj,
                     c.d.a.g.a.h target, boolean z) {
        return false;
    }
}
