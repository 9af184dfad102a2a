/*
 * Loads banner and interstitial ads unless the stored purchase status is "Purchased". It holds the
 * failure counters that BannerAdListener and InterstitialAdListener read and reset. Those
 * listeners call back into loadBannerAd and loadInterstitial to retry.
 */
package app.statussaver2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import mibevan.Statussaver.statusdownloader.R;

public class BannerAdLoader {
    public Context context;
    public int bannerFailCount = 0;
    public InterstitialAd interstitialAd;
    public int interstitialFailCount = 0;

    public BannerAdLoader(Context context) {
        this.context = context;

        // The first interstitial load starts here, so showInterstitial does nothing until that
        // load finishes.
        if (!getPurchaseStatus().equals("Purchased")) {
            loadInterstitial();
        }

    }

    public void loadBannerAd(final AdView adView, final RelativeLayout bannerAdContainer) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        adView.loadAd(adRequest);
        // A purchased user still gets the request, but without this listener there are no retries
        // and the listener never makes the container visible.
        if (!getPurchaseStatus().equals("Purchased")) {
            adView.setAdListener(new BannerAdListener(this, adView, bannerAdContainer));
        }

    }

    public final void loadInterstitial() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.id_fullpage));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdListener(this));

    }

    // Shows a loaded interstitial and starts loading the next one
    public void showInterstitial() {
        if (!getPurchaseStatus().equals("Purchased") && interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
            // Each shown ad is replaced by a fresh InterstitialAd, because an interstitial can
            // only be shown once.
            loadInterstitial();
        }
    }

    public final String getPurchaseStatus() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("check_Purchased", Context.MODE_PRIVATE);
        // An unset value returns an empty string, which counts as not purchased.
        return sharedPreferences.getString("Value", "");

    }

}
