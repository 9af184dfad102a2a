/*
 * Launches the ads-free purchase from SettingActivity when clicked, but only once isPurchased
 * reports true and the billing processor is initialized.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.SettingActivity;

public class AdsFreeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AdsFreeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // SettingBillingListener calls setPurchased(activity, true) in onBillingInitialized; until
        // then this branch logs the message and returns.
        if (!SettingActivity.isPurchased(activity)) {
            SettingActivity.logError(activity, "Billing not initialized.");
            return;
        }
        if (SettingActivity.getBillingProcessor(activity).isInitialized())
            SettingActivity.getBillingProcessor(activity).purchase(activity, "com.linksaver.product.adsfree");

    }
}
