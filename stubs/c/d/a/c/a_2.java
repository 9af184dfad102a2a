// Stand-in for Glide 4's DataSource under its minified name (com.bumptech.glide.load.DataSource implements it).
package c.d.a.c;

public interface a_2 {
}
