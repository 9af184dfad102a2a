// Stand-in for the in-app billing library's BillingProcessor, answering unpaid: it initializes,
// owns only what a test put in `owned`, and no purchase goes through. No licence key is used.
package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    // Test hook: product ids that f() reports as owned.
    public static final List<String> owned = new ArrayList<>();
    public static final int PURCHASE_ERROR = 3;

    private final b_2 handler;
    private boolean initialized;

    public d_2(Context context, String licenseKey, b_2 handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            handler.b();
        });
    }

    public boolean d() {
        return initialized;
    }

    public boolean a(Activity activity, String productId) {
        handler.a(PURCHASE_ERROR, null);
        return false;
    }

    public List<String> f() {
        return new ArrayList<>(owned);
    }

    // The billing handler: a() = history restored, a(int, Throwable) = error,
    // a(String, k) = purchased, b() = initialized.
    public interface b_2 {
        void a();

        void a(int errorCode, Throwable error);

        void a(String productId, k details);

        void b();
    }
}
