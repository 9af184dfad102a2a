// Stand-in for Glide 4's RequestBuilder: fields F = model, L = isModelSet, G = requestListeners;
// listener(..), a(listener) = addListener, into(ImageView) and its minified twin a(ImageView).
// Loads synchronously: a decoded bitmap for an image file, a frame for an .mp4.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder {
    public Object F;
    public boolean L;
    public List<RequestListener> G;

    public RequestBuilder listener(RequestListener listener) {
        G = null;
        return a(listener);
    }

    public RequestBuilder a(RequestListener listener) {
        if (G == null) {
            G = new ArrayList<>();
        }
        G.add(listener);
        return this;
    }

    public void into(ImageView view) {
        a(view);
    }

    // A listener returning true has dealt with the result, so the view is left alone.
    public void a(ImageView view) {
        Bitmap bitmap = decode(F instanceof Uri ? ((Uri) F).getPath() : String.valueOf(F));
        Drawable drawable = bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
        GlideException error = bitmap == null ? new GlideException("Failed to load " + F) : null;
        Target<Drawable> target = new Target<Drawable>() { };
        boolean handled = false;
        for (RequestListener listener : G == null ? new ArrayList<RequestListener>() : G) {
            handled |= drawable == null ? listener.onLoadFailed(error, F, target, true)
                    : listener.onResourceReady(drawable, F, target, DataSource.LOCAL, true);
        }
        if (!handled) {
            view.setImageDrawable(drawable);
        }
    }

    private static Bitmap decode(String path) {
        if (!path.endsWith(".mp4")) {
            return BitmapFactory.decodeFile(path);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            return null;
        }
    }
}
