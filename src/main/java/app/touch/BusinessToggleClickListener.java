/*
 * On click, flips the staggered-layout setting stored by AdManager and asks BusinessWhatsApp's
 * image, video and saved fragments to set up their layout managers again.
 */
package app.touch;

import android.view.View;

import app.statussaver2.AdManager;
import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessToggleClickListener implements View.OnClickListener {
    public final BusinessWhatsApp app;

    public BusinessToggleClickListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        boolean isEnabled = AdManager.isStaggeredLayoutManager(app);
        // The new value is stored before the fragments refresh; for example, a stored true becomes
        // false.
        AdManager.setStaggeredLayoutManager(app, !isEnabled);
        BusinessWhatsApp.getImageFragment(app).setupLayoutManager();
        BusinessWhatsApp.getVideoFragment(app).setupLayoutManager();
        BusinessWhatsApp.getSaveFragment(app).setupLayoutManager();
    }
}
