/*
 * Starts the launcher activity Spalsh with both storage permissions granted and runs the main
 * looper for three seconds. It expects exactly one start of MainActivity and a finishing splash.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher leads to MainActivity once and closes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainActivityOnceAfterTimeout() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Spalsh splash = Robolectric.buildActivity(Spalsh.class).setup().get();
        // Three seconds of looper time is taken to cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A further call to Spalsh.continueAfterAd after the timeout must start no second
        // activity.
        Spalsh.continueAfterAd(splash, true);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
