// Stand-in for Glide 4's DataSource; the stand-in loads only local files. Minified name c.d.a.c.a_2.
package com.bumptech.glide.load;

public enum DataSource implements c.d.a.c.a_2 {
    LOCAL
}
