// Stand-in for Glide 4's RequestManager: load(Uri), a(Uri)/a(String) = load, c() = asDrawable().
package com.bumptech.glide;

import android.net.Uri;

import c.d.a.k;

public class RequestManager {
    public RequestBuilder load(Uri uri) {
        return a(uri);
    }

    public k a(Uri uri) {
        return model(uri);
    }

    public k a(String path) {
        return model(path);
    }

    public RequestBuilder c() {
        return new k();
    }

    private k model(Object model) {
        k builder = new k();
        builder.F = model;
        builder.L = true;
        return builder;
    }
}
