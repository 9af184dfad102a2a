/*
 * Drives banner retries. Each failed load posts a delayed DelayedBannerLoad. A successful load
 * shows the container and clears the failure count kept on BannerAdLoader.
 */
package app.statussaver2;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.AdView;

public class BannerAdListener extends AdListener {
    public final BannerAdLoader adManager;
    public final AdView adView;
    public final RelativeLayout container;

    public BannerAdListener(BannerAdLoader adManager, AdView adView, RelativeLayout container) {
        this.adManager = adManager;
        this.adView = adView;
        this.container = container;
    }

    // Retries the banner, waiting longer once more than two loads in a row have failed
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The count is read before it grows, so the first three failures wait 2000 ms and every
        // later one waits 4000 ms until a load succeeds.
        int delay = adManager.bannerFailCount > 2 ? 4000 : 2000;
        new Handler().postDelayed(new DelayedBannerLoad(adManager, adView, container), delay);
        adManager.bannerFailCount++;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
        adManager.bannerFailCount = 0;
    }
}
