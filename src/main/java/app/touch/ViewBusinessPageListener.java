/*
 * Counts page selections in ViewActivityBusiness and shows an interstitial through bannerLoader
 * when the count reaches 5, then resets the count; it does not record the position.
 */
package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class ViewBusinessPageListener implements ViewPager.OnPageChangeListener {
    public final ViewActivityBusiness business;

    public ViewBusinessPageListener(ViewActivityBusiness business) {
        this.business = business;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        ViewActivityBusiness.incrementAdCount(business);
        // This is an equality check rather than a range check, so the ad appears on the selection
        // that makes the count exactly 5.
        if (ViewActivityBusiness.readAdCount(business) == 5) {
            business.bannerLoader.showInterstitial();
            ViewActivityBusiness.resetAdCount(business);
        }
    }
}
