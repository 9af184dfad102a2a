// Stand-in for Glide 4's RequestManager: load(Uri), load(String) and asDrawable().
package com.bumptech.glide;

import android.net.Uri;

public class RequestManager {
    public RequestBuilder load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder load(String path) {
        return asDrawable().load(path);
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder();
    }
}
