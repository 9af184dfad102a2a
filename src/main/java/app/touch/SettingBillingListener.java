/*
 * Handles billing callbacks for SettingActivity and reports each event as a toast. Initialization
 * sets the isPurchased flag to true and scans owned products, and a restored history repeats the
 * scan. A completed purchase calls notifyPurchased before the toast. Only an owned ID equal to the
 * ads-free product triggers notifyPurchased.
 */
package app.touch;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import mibevan.whatsappstatus.SettingActivity;

public class SettingBillingListener implements BillingProcessor.IBillingHandler {
    public final SettingActivity activity;

    public SettingBillingListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Each matching owned ID shows its own toast and calls notifyPurchased, so duplicates
        // repeat both; an empty list does neither.
        for (String i : SettingActivity.getBillingProcessor(activity).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                SettingActivity.showToast(activity, "Owned Managed Product: " + i);
                SettingActivity.notifyPurchased(activity);
            }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        SettingActivity.showToast(activity, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        SettingActivity.notifyPurchased(activity);
        SettingActivity.showToast(activity, "onProductPurchased: " + productId);
    }

    @Override
    public void onBillingInitialized() {
        // Set before the scan; this flag is what lets AdsFreeClickListener go on to the purchase.
        SettingActivity.setPurchased(activity, true);
        for (String i : SettingActivity.getBillingProcessor(activity).listOwnedProducts())
            if (i.equals("com.linksaver.product.adsfree")) {
                SettingActivity.showToast(activity, "Owned Managed Product: " + i);
                SettingActivity.notifyPurchased(activity);
            }
    }
}
