package app.touch;

import android.view.View;

import app.touch.ads.AdManager;
import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessToggleClickListener implements View.OnClickListener {
    public final BusinessWhatsApp app;

    public BusinessToggleClickListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        boolean isEnabled = AdManager.isEnabled(app);
        AdManager.setEnabled(app, !isEnabled);
        BusinessWhatsApp.getImageFragment(app).F();
        BusinessWhatsApp.getVideoFragment(app).F();
        BusinessWhatsApp.getSaveFragment(app).E();
    }
}
