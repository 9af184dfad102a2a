/*
 * Checks what the three tabs of each screen list and provides the shared helpers that the other
 * tests import. SCREENS, LIVE and SAVED are parallel: index s is one screen with its live status
 * folder and its saved folder, both relative to external storage. open() starts a screen and
 * selects every tab, and page() and views() then find a tab's page and the cells in it. The tests
 * create files with rising times and compare cell order, cell counts and play-marker visibility
 * with the folder contents.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.statussaver.ImageStatusFragment;
import mibevan.Statussaver.statusdownloader.R;

/** Each tab lists its folder, newest first, videos marked; the load tasks' filters; the placeholder. */
public class StatusListTest extends AppTest {
    @SuppressWarnings("unchecked")
    static final Class<? extends Activity>[] SCREENS = new Class[] {MainActivity.class, Gb_WhatsApp.class, BusinessWhatsApp.class};
    static final String[] LIVE = {"WhatsApp/Media/.Statuses", "GBWhatsApp/Media/.Statuses", "WhatsApp Business/Media/.Statuses"};
    static final String[] SAVED = {"StatusSaver/WhatsApp", "StatusSaver/GB WhatsApp", "StatusSaver/Business WhatsApp"};

    /** Starts a screen and taps its tab headers Saved, Videos, Images in turn, as a user would. */
    static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        // Headers are clicked from 2 down to 0, so the screen ends on the Images tab after
        // visiting the Saved and Videos pages.
        for (int tab = 2; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            idle();
        }
        return activity;
    }

    /** The view of a tab's page (0 Images, 1 Videos, 2 Saved). */
    static View page(Activity activity, int tab) {
        return ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(tab);
    }

    /** The views with this id under root, in layout order (a grid's cells row by row). */
    static List<View> views(View root, int id) {
        // The search is depth-first with the parent before its children, so a grid's cells come
        // out in the order the grid laid them out.
        List<View> found = new ArrayList<>();
        // root itself counts when its id matches, so views(cell, id) can return the cell.
        if (root.getId() == id)
            found.add(root);
        // The instanceof check sits in the loop condition, so a plain View runs no iterations and
        // returns only itself or nothing.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        return found;
    }

    /**
     * Maps each view to its visibility in the same order, so one assertEquals can compare a whole
     * row of play markers.
     */
    static List<Integer> visibility(List<View> views) {
        List<Integer> result = new ArrayList<>();
        for (View view : views)
            result.add(view.getVisibility());
        return result;
    }

    @Test
    public void mainImagesTabListsNewestFirst() throws Exception {
        String old = file("WhatsApp/Media/.Statuses", "a.jpg", 1000000L).getPath();
        String recent = file("WhatsApp/Media/.Statuses", "b.jpg", 2000000L).getPath();
        // The .txt file is the newest, yet it must not appear in the image list.
        file("WhatsApp/Media/.Statuses", "c.txt", 3000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ImageStatusFragment images = MainActivity.getImageFragment(main);
        // filePaths holds full paths: b.jpg (time 2000000) before a.jpg (1000000).
        assertEquals(Arrays.asList(recent, old), images.filePaths);
    }

    @Test
    public void eachScreenShowsItsThreeFoldersWithVideosMarked() throws Exception {
        for (int s = 0; s < 3; s++) {
            file(LIVE[s], "old.jpg", 1000000L);
            file(LIVE[s], "clip.mp4", 2000000L);
            file(LIVE[s], "new.jpg", 3000000L);
            file(SAVED[s], "saved.jpg", 1000000L);
            file(SAVED[s], "saved.mp4", 2000000L);
            Activity screen = open(SCREENS[s]);
            String name = SCREENS[s].getSimpleName();
            // The Images tab has two picture cells, and neither shows its play marker.
            assertEquals(name, Arrays.asList(View.GONE, View.GONE), visibility(views(page(screen, 0), R.id.play)));
            // The Videos tab has only the clip, with its marker shown.
            assertEquals(name, Arrays.asList(View.VISIBLE), visibility(views(page(screen, 1), R.id.play)));
            // Newest first: the saved video, newer than the saved picture, takes the first cell.
            assertEquals(name, Arrays.asList(View.VISIBLE, View.GONE), visibility(views(page(screen, 2), R.id.play)));
            assertEquals(name, View.GONE, page(screen, 2).findViewById(R.id.hide_layout).getVisibility());
        }
    }

    @Test
    public void loadTasksKeepOnlyTheirFileTypes() throws Exception {
        // Five picture types (jpg, png, jpeg, bmp, gif) are expected in Images and only f.mp4 in
        // Videos. g.txt and h.mp4.txt appear in neither.
        for (String name : new String[] {"a.jpg", "b.png", "c.jpeg", "d.bmp", "e.gif", "f.mp4", "g.txt", "h.mp4.txt"})
            file(LIVE[1], name, 1000000L);
        // Only a.jpg and b.mp4 are expected in Saved, the two cells counted below.
        for (String name : new String[] {"a.jpg", "b.mp4", "c.png", "d.txt"})
            file(SAVED[1], name, 1000000L);
        Activity gb = open(Gb_WhatsApp.class);
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE), visibility(views(page(gb, 0), R.id.play)));
        assertEquals(1, views(page(gb, 1), R.id.image).size());
        assertEquals(2, views(page(gb, 2), R.id.image).size());
    }

    /** A missing live folder and an empty saved one show the placeholder (GB's live tabs have none). */
    @Test
    public void missingOrEmptyFolderShowsPlaceholder() throws Exception {
        for (int s = 0; s < 3; s++) {
            new File(Environment.getExternalStorageDirectory(), SAVED[s]).mkdirs();
            Activity screen = open(SCREENS[s]);
            // For Gb_WhatsApp (s == 1) the loop starts at tab 2, so only its Saved tab is checked.
            for (int tab = s == 1 ? 2 : 0; tab < 3; tab++)
                assertEquals(SCREENS[s].getSimpleName() + " tab " + tab, View.VISIBLE,
                        page(screen, tab).findViewById(R.id.hide_layout).getVisibility());
        }
    }

    /** No storage: each screen's load tasks, run on a worker thread as on a device, only toast. */
    @Test
    public void unmountedStorageToastsOnEveryScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Each AsyncTask runs on its own thread and the test waits for it. An exception on that
        // thread is rethrown as an AssertionError, so the test fails instead of losing the error.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Throwable[] thrown = new Throwable[1];
            Thread worker = new Thread(task);
            worker.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (thrown[0] != null)
                throw new AssertionError(thrown[0]);
        });
        for (Class<? extends Activity> screen : SCREENS) {
            // Toasts are cleared for each screen, so each showedToast check sees only that
            // screen's toasts.
            ShadowToast.reset();
            open(screen);
            assertTrue(screen.getSimpleName(), ShadowToast.showedToast("Error! No SDCARD Found!"));
        }
    }
}
