package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.ViewActivity;

public class ViewActivityPageListener implements ViewPager.f {
    public final ViewActivity activity;

    public ViewActivityPageListener(ViewActivity activity) {
        this.activity = activity;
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
            ViewActivity.position = position1;
        } catch (Exception ignored) {
        }
        ViewActivity.incrementAdCount(activity);
        if (ViewActivity.readAdCount(activity) == 5) {
            activity.bannerLoader.showInterstitial();
            ViewActivity.resetAdCount(activity);
        }
    }
}
