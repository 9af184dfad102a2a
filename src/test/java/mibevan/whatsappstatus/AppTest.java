package mibevan.whatsappstatus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Shared setup: storage mounted and granted, load tasks run on the calling thread (their results
 * arrive on the next idle), and status files made under the external storage root.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void mountStorage() {
        app = RuntimeEnvironment.getApplication();
        // Without a mounted state, the code that lists status folders finds nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Running AsyncTask bodies on the caller makes loads synchronous; their results are posted
        // to the main looper and arrive on idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Makes a file of a few bytes under the storage root, modified at the given time. */
    protected static File file(String folder, String name, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content equals the name, so a copy can be checked by reading it back.
            out.write(name.getBytes());
        }
        // The time is in milliseconds; it is what newest-first sorting compares.
        file.setLastModified(modified);
        return file;
    }

    protected static void idle() {
        // Only runs tasks due now; delayed retries and timeouts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
