/*
 * Handles billing callbacks for MainActivity and sends every message through logError.
 * Initialization sets the isAdShown flag to true and then scans owned products, and a restored
 * history repeats the scan. A completed purchase calls markPurchased before logging. Only an owned
 * ID equal to the ads-free product triggers markPurchased during a scan.
 */
package app.touch;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import mibevan.whatsappstatus.MainActivity;

public class MainBillingListener implements BillingProcessor.IBillingHandler {
    public final MainActivity activity;

    public MainBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // For a list such as [other, ads-free], only the second entry logs and calls
        // markPurchased; an empty list does nothing.
        for (String i : MainActivity.getBillingProcessor(activity).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                MainActivity.logError(activity, "Owned Managed Product: " + i);
                MainActivity.markPurchased(activity);
            }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        MainActivity.logError(activity, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        MainActivity.markPurchased(activity);
        MainActivity.logError(activity, "onProductPurchased: " + productId);
    }

    @Override
    public void onBillingInitialized() {
        // Set ahead of the scan, so MainAdsFreeClickListener can proceed even when nothing is
        // owned.
        MainActivity.setAdShown(activity, true);
        for (String i : MainActivity.getBillingProcessor(activity).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                MainActivity.logError(activity, "Owned Managed Product: " + i);
                MainActivity.markPurchased(activity);
            }
    }
}
