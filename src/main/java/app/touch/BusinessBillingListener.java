/*
 * Turns billing callbacks for BusinessWhatsApp into state changes and log messages. Initialization
 * sets the isPurchased flag to true and then scans owned products. A restored history repeats only
 * the scan, and a completed purchase calls markPurchased before logging. During a scan, only an
 * owned ID equal to the ads-free product leads to markPurchased.
 */
package app.touch;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessBillingListener implements BillingProcessor.IBillingHandler {
    public final BusinessWhatsApp app;

    public BusinessBillingListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Each owned ID equal to the ads-free ID logs and calls markPurchased, so a duplicate
        // entry does both twice; an empty list does nothing.
        for (String i : BusinessWhatsApp.getBilling(app).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                BusinessWhatsApp.logMessage(app, "Owned Managed Product: " + i);
                BusinessWhatsApp.markPurchased(app);
            }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        BusinessWhatsApp.logMessage(app, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        BusinessWhatsApp.markPurchased(app);
        BusinessWhatsApp.logMessage(app, "onProductPurchased: " + productId);
    }

    @Override
    public void onBillingInitialized() {
        // Set before the scan, so the flag is true even when no ads-free product is owned.
        BusinessWhatsApp.setPurchased(app, true);
        for (String i : BusinessWhatsApp.getBilling(app).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                BusinessWhatsApp.logMessage(app, "Owned Managed Product: " + i);
                BusinessWhatsApp.markPurchased(app);
            }
    }
}
