/*
 * Drives selection mode on MainActivity's images tab with touch events sent to the grid. Three
 * statuses are made with falling modified times, so the grid lists a, b and c at positions 0, 1
 * and 2. A long press starts an action mode whose title is the selected count, and later taps
 * toggle cells. The mode's menu deletes, shares or forwards the selection, and deselecting the
 * last cell ends the mode. The static selectionMode flag and ViewActivity's static path and
 * position fields outlive the activity, so they are reset after each test.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.statussaver.ImageStatusFragment;
import mibevan.Statussaver.statusdownloader.R;

/** Multi-select on the WhatsApp images tab: long press, taps, title count, select all, delete and share selected. */
public class MultiSelectTest extends AppTest {
    /**
     * Statuses modified at 3000000, 2000000 and 1000000 ms, newest first at grid positions 0, 1
     * and 2.
     */
    private File a, b, c;
    private MainActivity main;
    /**
     * The images fragment whose actionMode field is checked; it is null once the mode has ended.
     */
    private ImageStatusFragment tab;
    private View grid;

    @Before
    public void openImagesTab() throws Exception {
        a = file("WhatsApp/Media/.Statuses", "a.jpg", 3000000L);
        b = file("WhatsApp/Media/.Statuses", "b.jpg", 2000000L);
        c = file("WhatsApp/Media/.Statuses", "c.jpg", 1000000L);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tab = MainActivity.getImageFragment(main);
        grid = tab.getView().findViewById(R.id.grid_view);
    }

    @After
    public void clearSelectionFlag() {
        ImageStatusFragment.selectionMode = false;
        ViewActivity.paths = null;
        ViewActivity.position = 0;
    }

    @Test
    public void deleteSelectedAsksThenDeletesThem() {
        press(0, true);
        press(1, false);
        // A long press on a and then a tap on b selects both, so the title reads 2.
        assertEquals("2", tab.actionMode.getTitle().toString());
        List<View> marks = ItemMenuTest.cells(grid, R.id.checkBox);
        // Only the two selected cells show their check marks.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE),
                Arrays.asList(marks.get(0).getVisibility(), marks.get(1).getVisibility(), marks.get(2).getVisibility()));
        // Picking delete from the action mode menu asks before deleting anything.
        tab.actionMode.getMenu().performIdentifierAction(R.id.delete, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete selected image files?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // A Please wait... progress dialog is made for the deletion and is no longer showing once
        // it is done.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        // Only the selected a and b are gone. c remains as the single grid cell, and the mode is
        // over.
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertNull(tab.actionMode);
        assertEquals(1, ItemMenuTest.cells(grid, R.id.imag_list).size());
    }

    @Test
    public void selectAllThenShareOrForwardSendsEveryPathAndEndsTheMode() {
        // Share and forward each start from a fresh long press, because each action ends the mode.
        for (int action : new int[] {R.id.sharefiles, R.id.forward}) {
            press(2, true);
            // After the long press on c, select all brings the count to 3.
            tab.actionMode.getMenu().performIdentifierAction(R.id.select_all, 0);
            assertEquals("3", tab.actionMode.getTitle().toString());
            for (View mark : ItemMenuTest.cells(grid, R.id.checkBox))
                assertEquals(View.VISIBLE, mark.getVisibility());
            tab.actionMode.getMenu().performIdentifierAction(action, 0);

            Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            assertEquals("*/*", share.getType());
            assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            List<String> streams = new ArrayList<>();
            for (Uri uri : share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM))
                streams.add(uri.getScheme() + ":" + uri.getPath());
            // URIs come in selection order: c, pressed first, then a and b from select all. Each
            // is a content URI whose path is the file path.
            assertEquals(Arrays.asList("content:" + c.getPath(), "content:" + a.getPath(), "content:" + b.getPath()), streams);
            assertNull(tab.actionMode);
        }
    }

    /** The title follows the count; the last deselect ends the mode, after which a tap opens the viewer. */
    @Test
    public void lastDeselectEndsTheModeAndTapsOpenTheViewerAgain() {
        // Traced: a is selected (1), c is added (2), then a is removed (1). Taps during the mode
        // toggle cells instead of opening the viewer.
        press(0, true);
        assertEquals("1", tab.actionMode.getTitle().toString());
        press(2, false);
        assertEquals("2", tab.actionMode.getTitle().toString());
        press(0, false);
        assertEquals("1", tab.actionMode.getTitle().toString());
        // No viewer has been started while selecting.
        assertNull(shadowOf(main).getNextStartedActivity());
        press(2, false);
        // Removing c, the last selected cell, ends the mode and clears the static flag.
        assertNull(tab.actionMode);
        assertFalse(ImageStatusFragment.selectionMode);

        // Clears the queue so the check below sees only the intent from the next tap.
        shadowOf(main).clearNextStartedActivities();
        press(1, false);
        assertEquals(ViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tap on cell 1, which is b, opens ViewActivity at position 1.
        assertEquals(1, ViewActivity.position);
    }

    /** A tap (down, up) or a long press (down, hold, up) on grid cell {@code index}, as a finger gives it. */
    private void press(int index, boolean hold) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays out redrawn cells
        // The parent of the imag_list view is taken as the whole cell.
        View cell = (View) ItemMenuTest.cells(grid, R.id.imag_list).get(index).getParent();
        int[] at = new int[2], origin = new int[2];
        cell.getLocationInWindow(at);
        grid.getLocationInWindow(origin);
        // The cell's centre is given in the grid's own coordinates, because the events are sent to
        // the grid.
        float x = at[0] - origin[0] + cell.getWidth() / 2f, y = at[1] - origin[1] + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up event keeps the down time, so both events belong to one gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
