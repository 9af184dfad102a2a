// Stand-in for Glide 4's RequestBuilder: load(Uri / String / File), listener(..), addListener(..),
// into(ImageView).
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one image load and runs it at into(), decoding full size on the calling thread, where
 * Glide loads asynchronously and sizes the image to the view.
 */
public class RequestBuilder {
    private Object model;
    private List<RequestListener> requestListeners;

    public RequestBuilder load(Uri uri) {
        return loadGeneric(uri);
    }

    public RequestBuilder load(String path) {
        return loadGeneric(path);
    }

    public RequestBuilder load(File file) {
        return loadGeneric(file);
    }

    private RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder listener(RequestListener listener) {
        requestListeners = null;
        return addListener(listener);
    }

    public RequestBuilder addListener(RequestListener listener) {
        if (listener != null) {
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(listener);
        }
        return this;
    }

    // A listener returning true has dealt with the result, so the view is left alone.
    public void into(ImageView view) {
        // A Uri is read only by its path as a plain file, so content URIs are not opened through a
        // ContentResolver as Glide does.
        Bitmap bitmap = decode(model instanceof Uri ? ((Uri) model).getPath() : String.valueOf(model));
        Drawable drawable = bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
        GlideException error = bitmap == null ? new GlideException("Failed to load " + model) : null;
        Target<Drawable> target = new Target<Drawable>() { };
        boolean handled = false;
        for (RequestListener listener : requestListeners == null ? new ArrayList<RequestListener>() : requestListeners) {
            handled |= drawable == null ? listener.onLoadFailed(error, model, target, true)
                    : listener.onResourceReady(drawable, model, target, DataSource.LOCAL, true);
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
