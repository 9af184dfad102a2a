/*
 * Posted by InterstitialAdListener after a failed load. Running it replaces the interstitial with
 * a new one and starts loading it.
 */
package app.statussaver2;

public class InterstitialReloadTask implements Runnable {
    public final BannerAdLoader adManager;

    public InterstitialReloadTask(BannerAdLoader adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.loadInterstitial();
    }
}
