// Stand-in for Glide 4's Glide entry point: with(Context) and its minified name c(Context).
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static RequestManager c(Context context) {
        return with(context);
    }
}
