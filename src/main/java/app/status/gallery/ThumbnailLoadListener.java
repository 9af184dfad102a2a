package app.status.gallery;

import android.graphics.drawable.Drawable;

/**
 * Always returns false, so the loader handles results as usual.
 */
public class ThumbnailLoadListener implements c.d.a.g.e {
    public ThumbnailLoadListener(GbImageAdapter gbImageAdapter) {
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
