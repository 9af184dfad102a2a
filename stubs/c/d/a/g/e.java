// Stand-in for Glide 4's RequestListener under its minified name: a(resource, ..) = onResourceReady,
// a(exception, ..) = onLoadFailed. The real-named callbacks forward to them.
package c.d.a.g;

import c.d.a.c.a_2;
import c.d.a.c.b.A;
import c.d.a.g.a.h;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface e extends RequestListener<Object> {
    boolean a(Object resource, Object model, h target, a_2 dataSource, boolean isFirstResource);

    boolean a(A exception, Object model, h target, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<Object> target,
                                 boolean isFirstResource) {
        return a(exception, model, target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                    DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, target, dataSource, isFirstResource);
    }
}
