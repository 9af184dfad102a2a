/*
 * Opens ViewActivityBusiness from a cell of MainActivity's Saved tab and checks the viewer's play,
 * share, delete and back controls. It also checks how the tab reloads after deletes. The viewer
 * keeps paths, position and pager in static fields, so reset() clears paths and position after
 * each test. Each viewer is built from the intent MainActivity started, with paths set to null
 * first, so the checks pass only if the viewer fills its list again by itself.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import mibevan.Statussaver.statusdownloader.R;

/** The viewer of saved statuses. */
public class SavedViewerTest extends AppTest {
    /**
     * Saved folder of the main screen under external storage, the same value as
     * StatusListTest.SAVED[0].
     */
    private static final String SAVED = "StatusSaver/WhatsApp";

    @After
    public void reset() {
        ViewActivityBusiness.paths = null;
        ViewActivityBusiness.position = 0;
    }

    @Test
    public void tapOnSavedStatusOpensViewerThatPlaysSharesDeletesAndCloses() throws Exception {
        String last = file(SAVED, "a.jpg", 1000000L).getPath();
        String video = file(SAVED, "b.mp4", 2000000L).getPath();
        String newest = file(SAVED, "c.jpg", 3000000L).getPath();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Two swipes of 60 px to the left move the pager two pages on, to the Saved tab.
        ViewerTest.swipe(main.findViewById(R.id.view_pager), -60);
        ViewerTest.swipe(main.findViewById(R.id.view_pager), -60);
        idle();
        RecyclerView grid = MainActivity.getSaveFragment(main).recyclerView;
        // The three files have times of 3, 2 and 1 million, so the cells run c, b, a. The cell
        // under x 240 is expected to be b.mp4, the video that the play and share checks below look
        // for.
        grid.findChildViewUnder(240, 90).findViewById(R.id.image).performClick();
        ViewActivityBusiness.paths = null; // the process was killed while the viewer was in the background
        ViewActivityBusiness viewer = Robolectric.buildActivity(ViewActivityBusiness.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        View page = ViewerTest.shown(ViewActivityBusiness.pager);
        page.findViewById(R.id.img_play).performClick();
        assertEquals(video, shadowOf(viewer).getNextStartedActivity().getStringExtra("path"));
        page.findViewById(R.id.img_farword).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(video, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        // Deleting b.mp4 must leave the viewer open, with its current page moved on to a.jpg.
        delete(page);
        assertFalse(new File(video).exists());
        assertFalse(viewer.isFinishing());
        assertEquals(last, ViewActivityBusiness.paths.get(ViewActivityBusiness.pager.getCurrentItem()));

        // The second delete must finish the viewer. c.jpg stays on disk and becomes the one cell
        // of the reloaded Saved tab.
        delete(ViewerTest.shown(ViewActivityBusiness.pager));
        assertFalse(new File(last).exists());
        assertTrue(viewer.isFinishing());

        // The Saved tab has reloaded: its one cell opens a viewer whose back control closes it.
        grid.findChildViewUnder(80, 90).findViewById(R.id.image).performClick();
        // The receiver count is taken before the second viewer starts. After destroy, the test can
        // then check that the viewer released every receiver it registered.
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        ActivityController<ViewActivityBusiness> again = Robolectric.buildActivity(ViewActivityBusiness.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(Collections.singletonList(newest), ViewActivityBusiness.paths);
        ViewerTest.shown(ViewActivityBusiness.pager).findViewById(R.id.img_back).performClick();
        assertTrue(again.get().isFinishing());
        again.destroy();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    }

    private static void delete(View page) {
        page.findViewById(R.id.img_del).performClick();
        // The click only opens a confirmation dialog, and the file goes when its positive button
        // is clicked. idle() then runs before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
