/*
 * Counts page selections in MainActivity's pager and shows an interstitial through adLoader on
 * every third one; the scroll callbacks do nothing.
 */
package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.MainActivity;

public class MainPagerListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPagerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MainActivity.incrementAdCounter(activity);
        // Fires on the selection that makes the counter exactly 3, after which resetAdCounter
        // restarts the cycle.
        if (MainActivity.getAdCounter(activity) == 3) {
            activity.adLoader.showInterstitial();
            MainActivity.resetAdCounter(activity);
        }
    }
}
