package app.statussaver2;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener {
    public final BannerAdLoader adManager;

    public InterstitialAdListener(BannerAdLoader adManager) {
        this.adManager = adManager;
    }

    // Reloads the interstitial, waiting longer once more than two loads in a row have failed
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Counts 0, 1 and 2 wait 2000 ms, so three retries go out at the short delay before the
        // 4000 ms delay starts.
        int delay = adManager.interstitialFailCount > 2 ? 4000 : 2000;
        new Handler().postDelayed(new InterstitialReloadTask(adManager), delay);
        adManager.interstitialFailCount++;
    }

    @Override
    public void onAdLoaded() {
        // Resets the retry delay back to 2000 ms.
        adManager.interstitialFailCount = 0;
    }
}
