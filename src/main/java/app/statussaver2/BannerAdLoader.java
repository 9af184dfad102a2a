package app.statussaver2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import c.h.b.a.a.d_2;
import c.h.b.a.a.h_2;

import com.google.android.gms.ads.AdView;

import mibevan.Statussaver.statusdownloader.R;

/**
 * Holds the banner and interstitial retry counters that the listeners read, increment and reset.
 * Interstitials are skipped when the stored status is "Purchased".
 */
public class BannerAdLoader {
    public Context context;
    public int bannerFailCount = 0;
    public h_2 interstitialAd;
    public int interstitialFailCount = 0;

    public BannerAdLoader(Context context) {
        this.context = context;

        // Preloads the interstitial so that showInterstitial can find one ready.
        if (!getPurchaseStatus().equals("Purchased")) {
            loadInterstitial();
        }

    }

    public void loadBannerAd(final AdView adView, final RelativeLayout bannerAdContainer) {
        d_2 adRequest = new d_2.a_2()
                .a();


        adView.a(adRequest);
        // The banner request is issued in every case. The retrying listener is attached only when
        // the status is not "Purchased".
        if (!getPurchaseStatus().equals("Purchased")) {
            adView.setAdListener(new BannerAdListener(this, adView, bannerAdContainer));
        }

    }

    public final void loadInterstitial() {
        // Each call replaces interstitialAd with a new instance, so the previous instance and its
        // listener are no longer referenced here.
        interstitialAd = new h_2(context);
        interstitialAd.a(context.getString(R.string.id_fullpage));
        h_2 mInterstitialAd = interstitialAd;
        d_2 adRequest = new d_2.a_2().a();
        mInterstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new InterstitialAdListener(this));

    }

    // Shows a loaded interstitial and starts loading the next one
    public void showInterstitial() {
        if (!getPurchaseStatus().equals("Purchased") && interstitialAd != null && interstitialAd.a_5.b()){
            interstitialAd.a_5.c();
            // Showing consumes the ad, so the next one is loaded straight away.
            loadInterstitial();
        }
    }

    public final String getPurchaseStatus() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("check_Purchased", Context.MODE_PRIVATE);
        // Returns an empty string when nothing is stored, which every caller treats as not
        // purchased.
        return sharedPreferences.getString("Value", "");

    }

}
