package app.touch;

import mibevan.whatsappstatus.SettingActivity;

public class SettingBillingListener implements c.b.a.a.a.d_2.b_2 {
    public final SettingActivity activity;

    public SettingBillingListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        for (String i : SettingActivity.getBillingProcessor(activity).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                SettingActivity.showToast(activity, "Owned Managed Product: " + i);
                SettingActivity.notifyPurchased(activity);
            }
    }

    @Override
    public void a(int errorCode, Throwable error) {
        SettingActivity.showToast(activity, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void a(String productId, c.b.a.a.a.k details) {
        SettingActivity.notifyPurchased(activity);
        SettingActivity.showToast(activity, "onProductPurchased: " + productId);
    }

    @Override
    public void b() {
        SettingActivity.setPurchased(activity, true);
        for (String i : SettingActivity.getBillingProcessor(activity).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                SettingActivity.showToast(activity, "Owned Managed Product: " + i);
                SettingActivity.notifyPurchased(activity);
            }
    }
}
