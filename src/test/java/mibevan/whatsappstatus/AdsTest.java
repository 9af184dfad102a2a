/*
 * Builds ViewActivity, MainActivity and BusinessWhatsApp through Robolectric to check when ads
 * appear. The viewer's banner container stays hidden while loads fail and turns visible once a
 * retry two seconds later succeeds. On the two tabbed screens, interstitials are counted through
 * the static InterstitialAd.shows counter. That counter keeps counting across screens and tests,
 * so it is compared as a difference.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import com.google.android.gms.ads.InterstitialAd;
import mibevan.Statussaver.statusdownloader.R;

/** The viewer's banner shows once loaded (retried after a failure); tab changes show interstitials. */
public class AdsTest extends AppTest {
    @After
    public void reset() {
        // These fields are static, so they outlive the activity and would carry into the next
        // test.
        AdView.failLoads = false;
        ViewActivity.paths = null;
        ViewActivity.position = 0;
    }

    @Test
    public void bannerShowsOnceLoadedAndAFailedLoadIsRetried() throws Exception {
        AdView.failLoads = true;
        // The viewer gets its single image through the static paths list before it is built.
        ViewActivity.paths = new ArrayList<>(Collections.singletonList(
                file("WhatsApp/Media/.Statuses", "a.jpg", 1000000L).getPath()));
        ViewActivity viewer = Robolectric.buildActivity(ViewActivity.class).setup().get();
        idle();
        View container = viewer.findViewById(R.id.rl_adview);
        // With loads failing, the banner container rl_adview stays GONE.
        assertEquals(View.GONE, container.getVisibility());

        AdView.failLoads = false;
        // Two seconds later a retried load succeeds and the container turns VISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void everyThirdTabChangeShowsAnInterstitial() {
        // Both tabbed screens must follow the same rule.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, BusinessWhatsApp.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            idle();
            ViewGroup tabs = activity.findViewById(R.id.tab_layout);
            int shows = InterstitialAd.shows;
            // Each click lands on a tab other than the current one, so all five are changes. The
            // third change shows the one interstitial expected after the loop.
            for (int tab : new int[] {1, 2, 1, 0, 2}) {
                tabs.getChildAt(tab).performClick();
                idle();
            }
            assertEquals(screen.getSimpleName(), shows + 1, InterstitialAd.shows);
            // The sixth change, back to tab 0, shows the second interstitial.
            tabs.getChildAt(0).performClick();
            idle();
            assertEquals(screen.getSimpleName(), shows + 2, InterstitialAd.shows);
        }
    }
}
