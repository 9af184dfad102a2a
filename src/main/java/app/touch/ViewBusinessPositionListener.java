/*
 * Records the selected page index in the static ViewActivityBusiness.position, so code reading
 * that field sees the current page; the scroll callbacks do nothing.
 */
package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class ViewBusinessPositionListener implements ViewPager.OnPageChangeListener {
    public ViewBusinessPositionListener(ViewActivityBusiness business) {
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
            ViewActivityBusiness.position = position;
        } catch (Exception ignored) {
        }

    }
}
