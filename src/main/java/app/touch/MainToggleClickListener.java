package app.touch;

import android.view.View;

import app.touch.ads.AdManager;
import mibevan.whatsappstatus.MainActivity;

public class MainToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isEnabled = AdManager.isEnabled(activity);
        AdManager.setEnabled(activity, !isEnabled);
        MainActivity.getAdManager(activity).D();
        MainActivity.getInterstitialManager(activity).E();
        MainActivity.getNativeAdManager(activity).E();
    }
}
