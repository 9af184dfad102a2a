// Stand-in for Glide 4's RequestBuilder under its minified name (a(listener), a(ImageView), G).
package c.d.a;

public class k extends com.bumptech.glide.RequestBuilder {
}
