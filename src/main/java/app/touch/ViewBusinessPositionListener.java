package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class ViewBusinessPositionListener implements ViewPager.f {
    public ViewBusinessPositionListener(ViewActivityBusiness business) {
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position1) {
        try {
            ViewActivityBusiness.position = position1;
        } catch (Exception ignored) {
        }

    }
}
