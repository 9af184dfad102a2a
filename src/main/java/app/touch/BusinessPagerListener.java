package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessPagerListener implements ViewPager.f {
    public final BusinessWhatsApp app;

    public BusinessPagerListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        BusinessWhatsApp.incrementAdCounter(app);
        if (BusinessWhatsApp.getAdCounter(app) == 3) {
            app.adHelper.showInterstitial();
            BusinessWhatsApp.resetAdCounter(app);
        }
    }
}
