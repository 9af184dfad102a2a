// Stand-in for Glide 4's Target; the code only passes it around.
package com.bumptech.glide.request.target;

/**
 * No methods, unlike Glide's Target.
 */
public interface Target<R> {
}
