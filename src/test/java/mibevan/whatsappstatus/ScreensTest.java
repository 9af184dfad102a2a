/*
 * Checks the drawer, the grid/staggered toggle and the back key on the screens. The drawer test
 * goes through every entry on each screen in SCREENS and pairs entries[i] with targets[i]. Each
 * tap must start that activity and close the drawer. The toggle test fills each screen's live and
 * saved folders, then toggles twice. After each step it checks the stored preference, the toggle
 * icon and the first row and cell height of each tab. pressBack sends a full back-key press and
 * calls idle().
 */
package mibevan.whatsappstatus;

import static mibevan.whatsappstatus.StatusListTest.LIVE;
import static mibevan.whatsappstatus.StatusListTest.SAVED;
import static mibevan.whatsappstatus.StatusListTest.SCREENS;
import static mibevan.whatsappstatus.StatusListTest.open;
import static mibevan.whatsappstatus.StatusListTest.page;
import static mibevan.whatsappstatus.StatusListTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mibevan.Statussaver.statusdownloader.R;

/** The drawer, the grid/staggered toggle and back on MainActivity. */
public class ScreensTest extends AppTest {

    @Test
    public void menuOpensDrawerWhoseEntriesStartTheScreens() {
        // entries and targets are parallel arrays, and a tap on entries[i] must start targets[i].
        // Both must keep the same length and order.
        int[] entries = {R.id.entry_main, R.id.entry_gb, R.id.entry_business, R.id.entry_settings};
        Class<?>[] targets = {MainActivity.class, Gb_WhatsApp.class, BusinessWhatsApp.class, SettingActivity.class};
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // entry_main lies inside the drawer, so its isShown() tells whether the drawer is
            // open.
            View drawer = activity.findViewById(R.id.entry_main);
            assertFalse(drawer.isShown());
            activity.findViewById(R.id.menu_button).performClick();
            assertTrue(screen.getSimpleName(), drawer.isShown());
            for (int i = 0; i < entries.length; i++) {
                // The drawer is reopened before each entry because the previous tap is expected to
                // close it.
                activity.findViewById(R.id.menu_button).performClick();
                activity.findViewById(entries[i]).performClick();
                assertEquals(targets[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertFalse(drawer.isShown());
            }
        }
    }

    /** The grid/staggered toggle; also: the plain grid crops cells to 180dp, staggered cells keep their own height. */
    @Test
    public void toggleSwitchesGridAndStaggeredOnAllThreeTabs() throws Exception {
        // One icon pair per screen, in SCREENS order, with the grid icon first and the staggered
        // icon second.
        int[][] icons = {{R.drawable.ic_grid, R.drawable.ic_grid_stagger},
                {R.drawable.ic_grid_gb, R.drawable.ic_grid_stagger_gb},
                {R.drawable.ic_grid_bus, R.drawable.ic_grid_stagger_bus}};
        for (int s = 0; s < 3; s++) {
            // Six live files give three cells each in Images and Videos, and three saved files
            // give three in Saved, so every tab has exactly three cells.
            for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg", "a.mp4", "b.mp4", "c.mp4"})
                file(LIVE[s], name, 1000000L);
            for (String name : new String[] {"a.jpg", "b.jpg", "c.mp4"})
                file(SAVED[s], name, 1000000L);
            Activity screen = open(SCREENS[s]);
            ImageView toggle = screen.findViewById(R.id.toggle_image);
            // Steps 0, 1 and 2 are grid, staggered and grid again: the start state, then one
            // toggle per step. Toggling back is checked as well.
            for (int step = 0; step < 3; step++) {
                boolean staggered = step == 1;
                if (step > 0) {
                    toggle.performClick();
                    idle();
                }
                String state = SCREENS[s].getSimpleName() + (staggered ? " staggered" : " grid");
                // The choice is stored in the preferences file STATUSSAVERPREFS under
                // ISSTAGGEREDLM. The lookup defaults to false when the key is absent.
                assertEquals(state, staggered, screen.getSharedPreferences("STATUSSAVERPREFS", Context.MODE_PRIVATE)
                        .getBoolean("ISSTAGGEREDLM", false));
                assertEquals(state, icons[s][staggered ? 1 : 0], shadowOf(toggle.getDrawable()).getCreatedFromResId());
                int cellHeight = staggered ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, screen.getResources().getDisplayMetrics());
                for (int tab = 0; tab < 3; tab++) {
                    // The Saved tab's list has the id grid_view_s and the other tabs use
                    // grid_view. views() returns matches in layout order, so get(0) is the first
                    // one.
                    View grid = views(page(screen, tab), tab == 2 ? R.id.grid_view_s : R.id.grid_view).get(0);
                    // Three cells: two rows of a grid, or one row of two staggered columns.
                    assertEquals(state + " tab " + tab, staggered ? 1 : 2, ((ViewGroup) ((ViewGroup) grid).getChildAt(0)).getChildCount());
                    ImageView cell = (ImageView) views(grid, R.id.image).get(0);
                    assertEquals(state + " tab " + tab, cellHeight, cell.getLayoutParams().height);
                    if (!staggered)
                        assertEquals(ImageView.ScaleType.CENTER_CROP, cell.getScaleType());
                }
            }
        }
    }

    @Test
    public void backLeavesMainOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(main);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Exactly 2000 ms of looper time puts the next press outside the two-second window, so it
        // must toast again instead of leaving.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(2000));
        pressBack(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // 1900 ms is inside the window opened by the previous press, so this third press must
        // finish the activity.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1900));
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /** Back with the drawer open only closes the drawer. */
    @Test
    public void backClosesOpenDrawerFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        pressBack(main);
        // The drawer consumes the back press: it closes, no toast appears and the activity keeps
        // running.
        assertFalse(main.findViewById(R.id.entry_main).isShown());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // A full key press: down, then up, as the system delivers it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
