// Stand-in for Glide 4's Glide under its minified name: c(Context) = with(Context).
package c.d.a;

public class c_2 extends com.bumptech.glide.Glide {
}
