package app.touch;

import android.support.v4.view.ViewPager;

import mibevan.whatsappstatus.MainActivity;

public class MainPagerListener implements ViewPager.f {
    public final MainActivity activity;

    public MainPagerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        MainActivity.incrementLaunchCount(activity);
        if (MainActivity.getLaunchCount(activity) == 3) {
            activity.adLoader.showInterstitial();
            MainActivity.resetLaunchCount(activity);
        }
    }
}
