// Stand-in for Google Mobile Ads' AdListener: a(int) = onAdFailedToLoad, d() = onAdLoaded.
package c.h.b.a.a;

public abstract class b_2 {
    public void a(int errorCode) {
    }

    public void d() {
    }
}
