// Stand-in for Glide 4's GlideException under its minified name (the real-named one extends it).
package c.d.a.c.b;

public class A extends Exception {
    public A(String message) {
        super(message);
    }
}
