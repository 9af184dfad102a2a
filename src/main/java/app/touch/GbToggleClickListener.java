/*
 * On click, inverts AdManager's staggered-layout setting. Gb_WhatsApp's image fragment then runs
 * updateLayoutManager, while its video and saved fragments run setupLayoutManager.
 */
package app.touch;

import android.view.View;

import app.statussaver2.AdManager;
import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbToggleClickListener implements View.OnClickListener {
    public final Gb_WhatsApp app;

    public GbToggleClickListener(Gb_WhatsApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        boolean isEnabled = AdManager.isStaggeredLayoutManager(app);
        // Stored before the fragments are refreshed; for example, a stored false becomes true.
        AdManager.setStaggeredLayoutManager(app, !isEnabled);
        Gb_WhatsApp.getImageFragment(app).updateLayoutManager();
        Gb_WhatsApp.getVideoFragment(app).setupLayoutManager();
        Gb_WhatsApp.getSaveFragment(app).setupLayoutManager();
    }
}
