/*
 * Posted by BannerAdListener after a failed load. It calls loadBannerAd again with the same view
 * and container, which sends a new request and, unless the user has purchased, attaches a new
 * listener.
 */
package app.statussaver2;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

public class DelayedBannerLoad implements Runnable {
    public final BannerAdLoader adManager;
    public final AdView adView;
    public final RelativeLayout container;

    public DelayedBannerLoad(BannerAdLoader adManager, AdView adView, RelativeLayout container) {
        this.adManager = adManager;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void run() {
        adManager.loadBannerAd(adView, container);
    }
}
