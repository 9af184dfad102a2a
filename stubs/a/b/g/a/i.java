// Stand-in for the support library's Fragment under its minified name.
package a.b.g.a;

public class i extends android.support.v4.app.Fragment {
}
