package app.touch;

import mibevan.whatsappstatus.MainActivity;

public class MainBillingListener implements c.b.a.a.a.d_2.b_2 {
    public final MainActivity activity;

    public MainBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        for (String i : MainActivity.getBillingProcessor(activity).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                MainActivity.logError(activity, "Owned Managed Product: " + i);
                MainActivity.markPurchased(activity);
            }
    }

    @Override
    public void a(int errorCode, Throwable error) {
        MainActivity.logError(activity, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void a(String productId, c.b.a.a.a.k details) {
        MainActivity.markPurchased(activity);
        MainActivity.logError(activity, "onProductPurchased: " + productId);
    }

    @Override
    public void b() {
        MainActivity.setAdShown(activity, true);
        for (String i : MainActivity.getBillingProcessor(activity).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                MainActivity.logError(activity, "Owned Managed Product: " + i);
                MainActivity.markPurchased(activity);
            }
    }
}
