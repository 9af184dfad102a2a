/*
 * Counts page selections in BusinessWhatsApp's pager and shows an interstitial through adHelper on
 * every third one; the scroll callbacks do nothing.
 */
package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessPagerListener implements ViewPager.OnPageChangeListener {
    public final BusinessWhatsApp app;

    public BusinessPagerListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        BusinessWhatsApp.incrementAdCounter(app);
        // The equality test fires on the selection that brings the counter to exactly 3, and
        // resetAdCounter then starts the next cycle.
        if (BusinessWhatsApp.getAdCounter(app) == 3) {
            app.adHelper.showInterstitial();
            BusinessWhatsApp.resetAdCounter(app);
        }
    }
}
