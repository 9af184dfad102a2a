/*
 * Handles billing callbacks for Gb_WhatsApp. Initialization sets the isPurchased flag to true and
 * scans owned products, and a restored history repeats only the scan. A completed purchase calls
 * markPurchased before logging. During a scan, only an owned product matching the ads-free ID
 * triggers markPurchased.
 */
package app.touch;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbBillingListener implements BillingProcessor.IBillingHandler {
    public final Gb_WhatsApp app;

    public GbBillingListener(Gb_WhatsApp app) {
        this.app = app;
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Matching IDs call markPurchased once per match, so duplicates repeat it; an empty list
        // leaves state unchanged.
        for (String i : Gb_WhatsApp.getBilling(app).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                Gb_WhatsApp.logMessage(app, "Owned Managed Product: " + i);
                Gb_WhatsApp.markPurchased(app);
            }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Gb_WhatsApp.logMessage(app, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Gb_WhatsApp.markPurchased(app);
        Gb_WhatsApp.logMessage(app, "onProductPurchased: " + productId);
    }

    @Override
    public void onBillingInitialized() {
        // Set before the scan, so it holds true whether or not the ads-free product is owned.
        Gb_WhatsApp.setPurchased(app, true);
        for (String i : Gb_WhatsApp.getBilling(app).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                Gb_WhatsApp.logMessage(app, "Owned Managed Product: " + i);
                Gb_WhatsApp.markPurchased(app);
            }
    }
}
