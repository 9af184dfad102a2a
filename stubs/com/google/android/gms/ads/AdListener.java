// Stand-in for Google Mobile Ads' AdListener: onAdFailedToLoad(int) and onAdLoaded(), both empty here.
package com.google.android.gms.ads;

/**
 * Lacks Google's other callbacks, such as onAdClosed.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
