// Stand-in for Glide 4's GlideException (a failed load). Minified name c.d.a.c.b.A.
package com.bumptech.glide.load.engine;

public class GlideException extends c.d.a.c.b.A {
    public GlideException(String message) {
        super(message);
    }
}
