/*
 * Starts the ads-free purchase in BusinessWhatsApp on click, gated first by isPurchased and then
 * by the billing processor being initialized.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessAdsFreeClickListener implements View.OnClickListener {
    public final BusinessWhatsApp app;

    public BusinessAdsFreeClickListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // BusinessBillingListener sets this flag to true in onBillingInitialized; before that, a
        // click only shows a toast.
        if (!BusinessWhatsApp.isPurchased(app)) {
            BusinessWhatsApp.showToast(app, "Billing not initialized.");
            return;
        }
        if (BusinessWhatsApp.getBilling(app).isInitialized())
            BusinessWhatsApp.getBilling(app).purchase(app, "com.linksaver.product.adsfree");
    }
}
