package app.touch;

import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessBillingListener implements c.b.a.a.a.d_2.b_2 {
    public final BusinessWhatsApp app;

    public BusinessBillingListener(BusinessWhatsApp app) {
        this.app = app;
    }

    @Override
    public void a() {
        for (String i : BusinessWhatsApp.getBilling(app).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                BusinessWhatsApp.logMessage(app, "Owned Managed Product: " + i);
                BusinessWhatsApp.markPurchased(app);
            }
    }

    @Override
    public void a(int errorCode, Throwable error) {
        BusinessWhatsApp.logMessage(app, new StringBuilder().append("onBillingError: ").append(Integer.toString(errorCode)).toString());
    }

    @Override
    public void a(String productId, c.b.a.a.a.k details) {
        BusinessWhatsApp.markPurchased(app);
        BusinessWhatsApp.logMessage(app, "onProductPurchased: " + productId);
    }

    @Override
    public void b() {
        BusinessWhatsApp.setPurchased(app, true);
        for (String i : BusinessWhatsApp.getBilling(app).f())
            if (i.equals("com.linksaver.product.adsfree")) {
                BusinessWhatsApp.logMessage(app, "Owned Managed Product: " + i);
                BusinessWhatsApp.markPurchased(app);
            }
    }
}
