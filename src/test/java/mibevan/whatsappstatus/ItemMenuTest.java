/*
 * Exercises the per-cell popup menu on MainActivity's tabs. A file in WhatsApp/Media/.Statuses
 * appears on the live images tab, where Save copies it into StatusSaver/WhatsApp and Share sends
 * it. A file already in StatusSaver/WhatsApp appears on the Saved tab, tab 2, where Share sends it
 * and Delete asks first. menu() opens a cell's popup and fires an item, answer() clicks a dialog
 * button, and sharedContent() reads back the shared stream. cells() is also used by
 * MultiSelectTest to find views by id.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import mibevan.Statussaver.statusdownloader.R;

/** The ⋮ menu of a cell saves / shares on a live tab, deletes (confirmed) / shares on a Saved tab. */
public class ItemMenuTest extends AppTest {
    @Test
    public void liveTabSavesIntoItsFolderAndSharesTheFile() throws Exception {
        // The file's bytes are its name, so the saved and shared contents can both be compared
        // with a.jpg.
        file("WhatsApp/Media/.Statuses", "a.jpg", 1000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View images = MainActivity.getImageFragment(main).getView();

        // Save writes the copy under StatusSaver/WhatsApp with the same name.
        menu(images, 0, R.id.save);
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver/WhatsApp/a.jpg");
        assertEquals("a.jpg", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        menu(images, 0, R.id.share);
        // sharedContent takes the started chooser off the queue, so each share is checked against
        // its own intent.
        assertEquals("a.jpg", sharedContent(main));
    }

    @Test
    public void savedTabDeletesOnlyOnYesAndShares() throws Exception {
        File saved = file("StatusSaver/WhatsApp", "b.jpg", 1000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        idle();
        View savedTab = MainActivity.getSaveFragment(main).getView();
        // isShown confirms the click switched to the Saved tab before its cells are used.
        assertTrue(savedTab.isShown());

        menu(savedTab, 0, R.id.share);
        assertEquals("b.jpg", sharedContent(main));

        menu(savedTab, 0, R.id.del);
        // Answering No leaves the file in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(saved.exists());

        menu(savedTab, 0, R.id.del);
        AlertDialog dialog = answer(DialogInterface.BUTTON_POSITIVE);
        // The dialog's message is Delete?; answering Yes deletes the file and drops its cell from
        // the list.
        assertEquals("Delete?", shadowOf(dialog).getMessage().toString());
        assertFalse(saved.exists());
        assertEquals(0, cells(savedTab, R.id.imag_list).size());
    }

    /** Taps the ⋮ of cell {@code index} in a tab and picks {@code item} in the popup it opens. */
    private static void menu(View tab, int index, int item) {
        // Clicking a cell's imag_list view opens its popup, which becomes the latest popup
        // Robolectric tracks.
        cells(tab, R.id.imag_list).get(index).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item is picked by calling the popup's click listener directly, then idle lets the
        // queued work finish.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    private static AlertDialog answer(int button) {
        // Takes the most recent dialog, so the menu action must have just opened it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    /** What the share chooser's stream URI reads as, through the app's content provider. */
    private String sharedContent(Activity activity) throws Exception {
        // Pops the next started activity, which must be a chooser wrapping an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI; it is then read through the app's content resolver.
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Walks the tree depth first, parents before children, collecting every view with the id, root
     * included. The result follows child order, so index 0 is the first cell laid out.
     */
    static List<View> cells(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id)
            found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(cells(((ViewGroup) root).getChildAt(i), id));
        return found;
    }
}
