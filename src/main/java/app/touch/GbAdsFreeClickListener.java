/*
 * Starts the ads-free purchase in Gb_WhatsApp on click, gated first by isPurchased and then by the
 * billing processor being initialized.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbAdsFreeClickListener implements View.OnClickListener {
    public final Gb_WhatsApp app;

    public GbAdsFreeClickListener(Gb_WhatsApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // GbBillingListener sets this flag to true in onBillingInitialized; until then, a toast is
        // shown instead.
        if (!Gb_WhatsApp.isPurchased(app)) {
            Gb_WhatsApp.showToast(app, "Billing not initialized.");
            return;
        }
        if (Gb_WhatsApp.getBilling(app).isInitialized())
            Gb_WhatsApp.getBilling(app).purchase(app, "com.linksaver.product.adsfree");
    }
}
