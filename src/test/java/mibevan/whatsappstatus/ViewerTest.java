/*
 * Tests ViewActivity, opened from MainActivity's grids, and the interstitial counter it shares
 * with ViewActivityBusiness. Both viewers keep paths and position in static fields, and
 * InterstitialAd.shows counts across tests, so reset() clears all five after each test. swipe, tap
 * and touch build MotionEvent sequences that share one down time and have rising event times.
 * shown returns the visible page of a pager, and SavedViewerTest uses it too.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import com.google.android.gms.ads.InterstitialAd;
import mibevan.Statussaver.statusdownloader.R;

/** The live viewer; and the page counter the two viewers share. */
public class ViewerTest extends AppTest {
    /**
     * Live status folder of the main screen, the same value as StatusListTest.LIVE[0].
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses";

    @After
    public void reset() {
        ViewActivity.paths = null;
        ViewActivity.position = 0;
        ViewActivityBusiness.paths = null;
        ViewActivityBusiness.position = 0;
        InterstitialAd.shows = 0;
    }

    @Test
    public void tapOnLiveVideoOpensViewerAtItsPage() throws Exception {
        String older = file(STATUSES, "a.mp4", 1000000L).getPath();
        String newer = file(STATUSES, "b.mp4", 2000000L).getPath();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // One swipe to the left turns MainActivity's pager to the Videos tab.
        swipe(main.findViewById(R.id.view_pager), -60);
        idle();
        // Newest first, b.mp4 is the first cell and a.mp4 the second, under x 240. The viewer must
        // therefore open at index 1.
        MainActivity.getVideoFragment(main).recyclerView.findChildViewUnder(240, 90)
                .findViewById(R.id.image).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        ViewActivity.paths = null; // the process was killed while the viewer was in the background
        ViewActivity viewer = Robolectric.buildActivity(ViewActivity.class, open).setup().get();
        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals(older, ViewActivity.paths.get(1));
        assertEquals(View.VISIBLE, viewer.adContainer.getVisibility());

        View controls = viewer.findViewById(R.id.hidethis);
        // After one second of looper time the controls are expected to hide by themselves. Each
        // tap on the pager then toggles them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, controls.getVisibility());
        tap(viewer.pager);
        assertEquals(View.VISIBLE, controls.getVisibility());
        tap(viewer.pager);
        assertEquals(View.INVISIBLE, controls.getVisibility());

        // A swipe to the right goes back to page 0, b.mp4, which the save, forward and play checks
        // expect.
        swipe(viewer.pager, 60);
        assertEquals(0, viewer.pager.getCurrentItem());
        viewer.saveButton.performClick();
        // Saving copies the current file into StatusSaver/WhatsApp under the same name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "StatusSaver/WhatsApp/b.mp4").exists());

        viewer.forwardButton.performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, and the
        // file travels as its EXTRA_STREAM.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(newer, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        View play = shown(viewer.pager).findViewById(R.id.img_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent player = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(newer, player.getStringExtra("path"));

        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    /** A second MainActivity (the drawer opens a new one) leaves the first one's taps on its own list. */
    @Test
    public void tapOpensTheTappedScreensOwnItem() throws Exception {
        String first = file(STATUSES, "a.jpg", 1000000L).getPath();
        MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // b.jpg is created after the first screen has loaded, so only the second MainActivity
        // lists it. The first screen must still open its own a.jpg.
        file(STATUSES, "b.jpg", 2000000L);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity.getImageFragment(older).recyclerView.findChildViewUnder(80, 90).findViewById(R.id.image).performClick();
        assertEquals(ViewActivity.class.getName(), shadowOf(older).getNextStartedActivity().getComponent().getClassName());
        assertEquals(first, ViewActivity.paths.get(ViewActivity.position));
    }

    @Test
    public void everyFifthPageChangeInEitherViewerShowsAnInterstitial() throws Exception {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(
                file(STATUSES, "a.jpg", 1000L).getPath(), file(STATUSES, "b.jpg", 2000L).getPath()));
        // startViewer is called with null where a context goes, only to set the static list and
        // start page before the activity is built without an intent.
        ViewActivity.startViewer(null, list, 0);
        ViewActivity live = Robolectric.buildActivity(ViewActivity.class).setup().get();
        // Four swipes, alternately left and right, make four page changes in ViewActivity, one
        // short of an interstitial.
        for (int i = 0; i < 4; i++) {
            swipe(live.pager, i % 2 == 0 ? -60 : 60);
        }
        assertEquals(0, InterstitialAd.shows);

        ViewActivityBusiness.startViewer(null, list, 0);
        Robolectric.buildActivity(ViewActivityBusiness.class).setup();
        // The fifth page change happens in the other viewer, so the counter must be shared by
        // both.
        swipe(ViewActivityBusiness.pager, -60);
        assertEquals(1, InterstitialAd.shows);
        // After the ad, the stored counter (preferences first_ad_main, key Value) is back at 0. -1
        // would mean it was never written.
        assertEquals(0, app.getSharedPreferences("first_ad_main", Context.MODE_PRIVATE).getInt("Value", -1));
    }

    /** A finger dragged sideways by dx px across the view. */
    static void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // Down at x 100, then move and up at 100 + dx, 20 ms apart; touch keeps y at 200. A
        // negative dx drags left, which turns to the next page.
        touch(view, t, t, MotionEvent.ACTION_DOWN, 100);
        touch(view, t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx);
        touch(view, t, t + 40, MotionEvent.ACTION_UP, 100 + dx);
    }

    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart with no move, so the gesture reads as a tap,
        // not a drag.
        touch(view, t, t, MotionEvent.ACTION_DOWN, 40);
        touch(view, t, t + 50, MotionEvent.ACTION_UP, 40);
    }

    private static void touch(View view, long down, long at, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, 200, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain takes the event from a pool, so it is recycled right after dispatch.
        event.recycle();
    }

    /** The page a pager shows (the others are gone). */
    static View shown(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        // null when no child is visible.
        return null;
    }
}
