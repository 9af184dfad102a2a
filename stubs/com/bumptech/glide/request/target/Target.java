// Stand-in for Glide 4's Target; the code only passes it around. Its minified name is c.d.a.g.a.h.
package com.bumptech.glide.request.target;

public interface Target<R> extends c.d.a.g.a.h {
}
