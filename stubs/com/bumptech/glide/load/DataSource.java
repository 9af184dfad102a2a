// Stand-in for Glide 4's DataSource; the stand-in loads only local files.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL
}
