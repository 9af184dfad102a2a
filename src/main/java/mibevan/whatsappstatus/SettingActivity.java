package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;

import app.touch.AdsFreeClickListener;
import app.touch.FinishClickListener;
import app.touch.SettingBillingListener;

import mibevan.Statussaver.statusdownloader.R;

/**
 * A back control and the remove-ads control. Here "Billing not initialized." goes to logError and
 * the billing messages to showToast, the other way round from the source screens.
 */
public class SettingActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate, after both click listeners are set.
     */
    public BillingProcessor billingProcessor;
    public boolean readyToPurchase;

    /**
     * True once billing is initialized, despite the name.
     */
    public static boolean isPurchased(SettingActivity activity) {
        return activity.readyToPurchase;
    }

    public static void setPurchased(SettingActivity activity, boolean ready) {
        activity.readyToPurchase = ready;
    }

    /**
     * Logged at error level under the tag "SettingActivity"; the user sees nothing.
     */
    public static void logError(SettingActivity activity, String message) {
        Log.e("SettingActivity", message);
    }

    public static void showToast(SettingActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static BillingProcessor getBillingProcessor(SettingActivity activity) {
        return activity.billingProcessor;
    }

    public static void notifyPurchased(SettingActivity activity) {
        // Writes the same purchase record as the source screens.
        SourceScreens.markPurchased(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
        // This listener is set before billingProcessor exists; the processor is assigned just
        // below.
        findViewById(R.id.remove_ads).setOnClickListener(new AdsFreeClickListener(this));
        // No licence key is made.
        this.billingProcessor = new BillingProcessor(this, null, new SettingBillingListener(this));
    }
}
