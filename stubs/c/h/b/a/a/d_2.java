// Stand-in for Google Mobile Ads' AdRequest: new d_2.a_2().a() = new Builder().build(); field a = the
// request handed to an interstitial's load.
package c.h.b.a.a;

public class d_2 {
    public final Object a = this;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
