// Stand-in for Google Mobile Ads' InterstitialAd: a(String) = setAdUnitId, a(listener) = setAdListener,
// a_5 = its delegate with a(request) = loadAd, b() = isLoaded, c() = show. Nothing is fetched or shown:
// a load answers "loaded" (or fails while AdView.failLoads is set) and a show is counted.
package c.h.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

public class h_2 {
    // Test hook: how many interstitials have been shown.
    public static int shows;

    public final Loader a_5 = new Loader();
    private b_2 listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        private boolean loaded;

        // The listener is set after the load is asked for, so the answer is posted.
        public void a(Object request) {
            boolean ok = !AdView.failLoads;
            loaded = ok;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.d();
                } else {
                    listener.a(AdView.ERROR_CODE);
                }
            });
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            loaded = false;
            shows++;
        }
    }
}
