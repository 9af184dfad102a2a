/*
 * Checks that the remove-ads buttons on MainActivity and SettingActivity start a purchase through
 * BillingProcessor. It also checks that an owned ad-free product is recorded in preferences and
 * stops interstitials. Purchases in these runs end in onBillingError with PURCHASE_ERROR:
 * MainActivity writes it to the log, while SettingActivity shows it as a toast, and either way the
 * check_Purchased preference stays empty. The static owned set is cleared after each test so a
 * product added in one does not carry over.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.InterstitialAd;
import mibevan.Statussaver.statusdownloader.R;

/** The remove-ads controls go through billing; an owned product stops interstitials. */
public class BillingTest extends AppTest {
    /**
     * Id of the ad-free product; adding it to BillingProcessor.owned makes the screens treat it as
     * bought.
     */
    private static final String PRODUCT = "com.linksaver.product.adsfree";

    @After
    public void reset() {
        BillingProcessor.owned.clear();
    }

    /**
     * Reads the purchase mark the app stores; an empty string means nothing was recorded.
     */
    private String purchased() {
        return app.getSharedPreferences("check_Purchased", Context.MODE_PRIVATE).getString("Value", "");
    }

    /**
     * True when any log line under the tag has exactly this message.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void mainRemoveAdsWaitsForBillingThenTriesThePurchaseUnpaid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.get().findViewById(R.id.remove_ads).performClick();
        // While the screen is only created, not started, the tap is answered with a toast saying
        // billing is not initialized.
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());

        MainActivity main = controller.start().resume().visible().get();
        idle();
        main.findViewById(R.id.remove_ads).performClick();
        idle();
        // Once the screen is resumed and idled, the tap tries the purchase, which fails and is
        // logged.
        assertTrue(logged("MainActivity", "onBillingError: " + BillingProcessor.PURCHASE_ERROR));
        assertEquals("", purchased());
    }

    @Test
    public void ownedProductIsRecordedAndInterstitialsAreSkipped() {
        BillingProcessor.owned.add(PRODUCT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // An owned product is written as Purchased while the screen starts.
        assertEquals("Purchased", purchased());

        int shows = InterstitialAd.shows;
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        // Three tab changes would otherwise reach the interstitial on the third change, but show
        // none here.
        for (int tab : new int[] {1, 2, 1}) {
            tabs.getChildAt(tab).performClick();
            idle();
        }
        assertEquals(shows, InterstitialAd.shows);
    }

    @Test
    public void settingsBackFinishesAndRemoveAdsGoesThroughBilling() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        settings.findViewById(R.id.remove_ads).performClick();
        idle();
        // The settings screen reports the billing error as a toast rather than in the log.
        assertEquals("onBillingError: " + BillingProcessor.PURCHASE_ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals("", purchased());

        settings.findViewById(R.id.back).performClick();
        // The back button finishes the settings screen.
        assertTrue(settings.isFinishing());
    }
}
