/*
 * Checks three helpers the screens rely on: AdManager.sortByDate ordering files newest first in
 * place, AdManager.copyRecursively copying a folder tree under its own name, and BannerAdLoader
 * asking again for a failed interstitial on a timer. Files come from AppTest.file under the
 * external storage root. Time moves only when the paused main looper is advanced, so a retry runs
 * only once after() reaches its due time. The static AdView.failLoads switch is shared by all
 * tests and is cleared after each one.
 */
package app.statussaver2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;

import com.google.android.gms.ads.InterstitialAd;
import mibevan.whatsappstatus.AppTest;

/** The rules the screens rest on: sort order, folder copies, the interstitial retry. */
public class AdManagerTest extends AppTest {
    @After
    public void reset() {
        // failLoads is static, so leaving it set would make loads fail in later tests too.
        AdView.failLoads = false;
    }

    @Test
    public void sortByDatePutsNewestFirstAndLeavesNullAndEmptyAlone() throws Exception {
        File old = file("s", "old.jpg", 1000000L);
        File recent = file("s", "recent.jpg", 3000000L);
        File middle = file("s", "middle.mp4", 2000000L);
        File[] files = {old, recent, middle};
        // assertSame shows the array is sorted in place and returned; by modified time 3000000 >
        // 2000000 > 1000000 the order becomes recent, middle, old.
        assertSame(files, AdManager.sortByDate(files));
        assertArrayEquals(new File[] {recent, middle, old}, files);

        // null yields null and an empty array yields an empty one, with no exception.
        assertNull(AdManager.sortByDate(null));
        assertEquals(0, AdManager.sortByDate(new File[0]).length);
    }

    @Test
    public void copyRecursivelyKeepsTheFolderNameAndItsChildren() throws Exception {
        // top is the Statuses folder itself, holding a.jpg and a nested inner folder with b.mp4.
        File top = file("src/Statuses", "a.jpg", 1000000L).getParentFile();
        file("src/Statuses/inner", "b.mp4", 1000000L);
        File dest = new File(Environment.getExternalStorageDirectory(), "dest");

        // The copy lands in dest/Statuses, so the source folder's name is kept; each file's bytes
        // are its own name, as written by file().
        new AdManager(app).copyRecursively(top.getPath(), dest.getPath());
        assertEquals("a.jpg", new String(Files.readAllBytes(new File(dest, "Statuses/a.jpg").toPath())));
        assertEquals("b.mp4", new String(Files.readAllBytes(new File(dest, "Statuses/inner/b.mp4").toPath())));
    }

    /** A failed interstitial is asked for again after 2 s; after more than two failures, after 4 s. */
    @Test
    public void failedInterstitialIsRetriedAfterTwoThenFourSeconds() {
        // Every load fails from here on, including the first one, which is made when the loader is
        // built and idled.
        AdView.failLoads = true;
        BannerAdLoader loader = new BannerAdLoader(app);
        idle();
        for (int retry = 1; retry <= 4; retry++) {
            // Retries 1 to 3 are expected 2000 ms apart and retry 4 after 4000 ms. Each check
            // first waits delay - 1 ms and still sees the same InterstitialAd object. After 1 ms
            // more it sees a new one, so each retry replaces the object.
            int delay = retry <= 3 ? 2000 : 4000;
            InterstitialAd before = loader.interstitialAd;
            after(delay - 1);
            assertSame("retry " + retry, before, loader.interstitialAd);
            after(1);
            assertNotSame("retry " + retry, before, loader.interstitialAd);
        }

        // Once loads succeed, the next retry at 4000 ms loads an ad that showInterstitial can
        // show, raising the static shows count by one.
        AdView.failLoads = false;
        after(4000);
        int shows = InterstitialAd.shows;
        loader.showInterstitial();
        assertEquals(shows + 1, InterstitialAd.shows);
    }

    /**
     * Moves the paused main looper clock forward, running every task that falls due within that
     * time.
     */
    private static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
