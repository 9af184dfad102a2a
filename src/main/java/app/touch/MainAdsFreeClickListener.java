/*
 * Starts the ads-free purchase from MainActivity when clicked, provided isAdShown reports true and
 * the billing processor is initialized.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.MainActivity;

public class MainAdsFreeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainAdsFreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // MainBillingListener calls setAdShown(activity, true) in onBillingInitialized; before
        // that, the click only shows a toast.
        if (!MainActivity.isAdShown(activity)) {
            MainActivity.showToast(activity, "Billing not initialized.");
            return;
        }
        if (MainActivity.getBillingProcessor(activity).isInitialized())
            MainActivity.getBillingProcessor(activity).purchase(activity, "com.linksaver.product.adsfree");
    }
}
