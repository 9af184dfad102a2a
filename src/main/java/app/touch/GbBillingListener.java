package app.touch;

import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbBillingListener implements c.b.a.a.a.d_2.b_2 {
    public final Gb_WhatsApp app;

    public GbBillingListener(Gb_WhatsApp app) {
        this.app = app;
    }

    @Override
    public void a() {
        for (String i : Gb_WhatsApp.getBilling(app).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                Gb_WhatsApp.logMessage(app, "Owned Managed Product: " + i);
                Gb_WhatsApp.markPurchased(app);
            }
    }

    @Override
    public void a(int errorCode, Throwable error) {
        Gb_WhatsApp.logMessage(app, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void a(String productId, c.b.a.a.a.k details) {
        Gb_WhatsApp.markPurchased(app);
        Gb_WhatsApp.logMessage(app, "onProductPurchased: " + productId);
    }

    @Override
    public void b() {
        Gb_WhatsApp.setPurchased(app, true);
        for (String i : Gb_WhatsApp.getBilling(app).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                Gb_WhatsApp.logMessage(app, "Owned Managed Product: " + i);
                Gb_WhatsApp.markPurchased(app);
            }
    }
}
