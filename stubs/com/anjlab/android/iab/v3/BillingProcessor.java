// Stand-in for the in-app billing library's BillingProcessor, answering unpaid: it initializes,
// owns only what a test put in `owned`, and no purchase goes through. No licence key is used.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {
    // Test hook: product ids that listOwnedProducts() reports as owned.
    public static final List<String> owned = new ArrayList<>();
    public static final int PURCHASE_ERROR = 3;

    private final IBillingHandler handler;
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            handler.onBillingInitialized();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean purchase(Activity activity, String productId) {
        handler.onBillingError(PURCHASE_ERROR, null);
        return false;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(owned);
    }

    public interface IBillingHandler {
        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingInitialized();
    }
}
