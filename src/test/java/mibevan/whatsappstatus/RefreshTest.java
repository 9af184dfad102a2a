/*
 * Drives MainActivity through what a user would do and checks that its Images and Saved tabs
 * reload after three actions: a pull-down on the Images list, a save from a cell's popup menu and
 * a delete confirmed in a dialog. Each helper that sends input calls idle() before it returns, and
 * the assertions come after it. The second test takes every screen in StatusListTest.SCREENS
 * through its whole lifecycle. It then expects the application to have no registered receivers
 * left.
 */
package mibevan.whatsappstatus;

import static mibevan.whatsappstatus.StatusListTest.LIVE;
import static mibevan.whatsappstatus.StatusListTest.SAVED;
import static mibevan.whatsappstatus.StatusListTest.page;
import static mibevan.whatsappstatus.StatusListTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import mibevan.Statussaver.statusdownloader.R;

/** Pull-to-refresh reloads a tab; a save shows up in the Saved tab, a delete leaves it. */
public class RefreshTest extends AppTest {

    @Test
    public void pullSaveAndDeleteReloadTheTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View images = page(main, 0);
        View saved = page(main, 2);
        // Before any status file exists, the Images page must show hide_layout, the empty-list
        // placeholder.
        assertEquals(View.VISIBLE, images.findViewById(R.id.hide_layout).getVisibility());

        // The file is created only after the screen has loaded. One image cell and a hidden
        // placeholder therefore show that the pull really reloaded the folder.
        file(LIVE[0], "a.jpg", 1000000L);
        pullDown(images.findViewById(R.id.sw_img));
        assertEquals(1, views(images, R.id.image).size());
        assertEquals(View.GONE, images.findViewById(R.id.hide_layout).getVisibility());

        // Saved from the Images tab while the Saved tab stays hidden: only the broadcast reloads it.
        menuItem(views(images, R.id.imag_list).get(0), R.id.save);
        File copy = new File(Environment.getExternalStorageDirectory(), SAVED[0] + "/a.jpg");
        assertTrue(copy.exists());
        assertEquals(1, views(saved, R.id.image).size());

        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        idle();
        menuItem(views(saved, R.id.imag_list).get(0), R.id.del);
        // The delete happens only after the confirmation dialog's positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(copy.exists());
        assertEquals(0, views(saved, R.id.image).size());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.hide_layout).getVisibility());
    }

    /** Closing a screen releases every receiver its tabs registered. */
    @Test
    public void closedScreensLeaveNoReceivers() {
        // Pause, stop and destroy run in the order of a real close, so a receiver released in any
        // of those callbacks is counted as released.
        for (Class<? extends Activity> screen : StatusListTest.SCREENS)
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    /** Taps a cell's menu button and picks an item of the popup. */
    private static void menuItem(View menuButton, int item) {
        menuButton.performClick();
        // The click has just opened this popup, so it is the latest one. Its listener is called
        // directly with the item, as if the user had picked it.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    /** A finger drawn down from the top of the list. */
    private static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down near the top at y 10, moves 190 px lower to y 200 and lifts there.
        // All three events share down time t, with event times 0, 50 and 100 ms later.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 200, 0));
        idle();
    }
}
