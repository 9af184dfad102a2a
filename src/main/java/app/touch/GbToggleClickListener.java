package app.touch;

import android.view.View;

import app.touch.ads.AdManager;
import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbToggleClickListener implements View.OnClickListener {
    public final Gb_WhatsApp app;

    public GbToggleClickListener(Gb_WhatsApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        boolean isEnabled = AdManager.isEnabled(app);
        AdManager.setEnabled(app, !isEnabled);
        Gb_WhatsApp.getImageFragment(app).F();
        Gb_WhatsApp.getVideoFragment(app).F();
        Gb_WhatsApp.getSaveFragment(app).F();
    }
}
