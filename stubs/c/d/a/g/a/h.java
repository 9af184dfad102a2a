// Stand-in for Glide 4's Target under its minified name (com.bumptech.glide.request.target.Target extends it).
package c.d.a.g.a;

public interface h {
}
