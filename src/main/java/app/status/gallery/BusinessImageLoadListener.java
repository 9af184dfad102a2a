package app.status.gallery;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks return false, leaving the loader's default success and error handling.
 */
public class BusinessImageLoadListener implements c.d.a.g.e {
    public BusinessImageLoadListener(BusinessStatusAdapter2 businessStatusAdapter2) {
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
