/*
 * Tracks the visible page of ViewActivity's pager in the static ViewActivity.position, which the
 * save and share listeners read. It also shows an interstitial on every fifth page selection.
 */
package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.ViewActivity;

public class ViewActivityPageListener implements ViewPager.OnPageChangeListener {
    public final ViewActivity activity;

    public ViewActivityPageListener(ViewActivity activity) {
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
        try {
            ViewActivity.position = position;
        } catch (Exception ignored) {
        }
        ViewActivity.incrementAdCount(activity);
        // Fires when the count reaches exactly 5, after which resetAdCount starts a new cycle.
        if (ViewActivity.readAdCount(activity) == 5) {
            activity.bannerLoader.showInterstitial();
            ViewActivity.resetAdCount(activity);
        }
    }
}
