// Stand-in for Google Mobile Ads' InterstitialAd: setAdUnitId, setAdListener, loadAd, isLoaded, show.
// Nothing is fetched or shown: a load answers "loaded" (or fails while AdView.failLoads is set) and a
// show is counted.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    // Test hook: how many interstitials have been shown.
    public static int shows;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // The listener is set after the load is asked for, so the answer is posted.
    public void loadAd(AdRequest request) {
        boolean ok = !AdView.failLoads;
        // isLoaded turns true at once here, while Google's waits until loading finishes.
        loaded = ok;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdView.ERROR_CODE);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        shows++;
    }
}
