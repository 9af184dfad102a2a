/*
 * Plays one video in PlayerActivity and checks BetterVideoPlayer's controls and gestures in order.
 * These are the play/pause button, controls that hide themselves, a double tap that skips forward,
 * a horizontal drag that seeks, and the rotate button. The media length comes from
 * ShadowMediaPlayer, registered for the file path as 120000 ms. Playback time advances only as
 * idleFor() moves the main looper clock. Touches go to the player view at a fixed height, and each
 * check depends on the state left by the steps before it.
 */
package mibevan.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

/** The video player. */
public class PlayerTest extends AppTest {
    /**
     * Held in a field so touch() can send events to it.
     */
    private BetterVideoPlayer player;

    @Test
    public void playerPlaysPausesSeeksAndRotates() throws Exception {
        String path = file("StatusSaver/WhatsApp", "v.mp4", 1000L).getPath();
        // Gives the path a 120000 ms length, which is shown as 2:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(120000, 0));
        // startPlayer starts the activity from app; the recorded intent is then used to build it,
        // so its extras reach the activity.
        PlayerActivity.startPlayer(app, new ArrayList<>(Collections.singletonList(path)), 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        idle();
        player = activity.findViewById(R.id.player);
        Button button = player.findViewById(R.id.playButton);
        assertTrue(player.isPlaying());
        assertEquals("Pause", button.getText().toString());
        // 1100 ms of looper time moves the shown position to 0:01.
        idleFor(1100);
        assertEquals("0:01", player.positionText.getText().toString());
        assertEquals("2:00", player.durationText.getText().toString());

        // The button toggles playback and switches its label between Pause and Play.
        button.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(player.isPlaying());
        // After 2500 ms of playing, the controls are hidden.
        idleFor(2500);
        assertEquals(View.GONE, button.getVisibility());
        long t = SystemClock.uptimeMillis();
        // A single 50 ms tap, followed by 600 ms with no second tap, shows them again.
        touch(t, t, MotionEvent.ACTION_DOWN, 100);
        touch(t, t + 50, MotionEvent.ACTION_UP, 100);
        idleFor(600);
        assertEquals(View.VISIBLE, button.getVisibility());

        int before = player.getCurrentPosition();
        // Two taps 100 ms apart at 80% of the width skip forward.
        float right = player.getWidth() * 0.8f;
        t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, right);
        touch(t, t + 30, MotionEvent.ACTION_UP, right);
        touch(t + 100, t + 100, MotionEvent.ACTION_DOWN, right);
        touch(t + 100, t + 130, MotionEvent.ACTION_UP, right);
        TextView forward = player.findViewById(R.id.forwardIndicator);
        assertEquals(View.VISIBLE, forward.getVisibility());
        // The forward indicator shows at once. The seek lands after idle, at least 10000 ms past
        // the old position.
        assertEquals("10 seconds", forward.getText().toString());
        idle();
        assertTrue(player.getCurrentPosition() >= before + 10000);

        before = player.getCurrentPosition();
        int w = player.getWidth();
        t = SystemClock.uptimeMillis();
        // A drag from a quarter to three quarters of the width pauses playback and shows the swipe
        // text while the finger moves.
        touch(t, t, MotionEvent.ACTION_DOWN, w / 4f);
        touch(t, t + 20, MotionEvent.ACTION_MOVE, w / 4f + 100);
        touch(t, t + 40, MotionEvent.ACTION_MOVE, w / 4f + w / 2f);
        View swipeText = player.findViewById(R.id.swipeText);
        assertEquals(View.VISIBLE, swipeText.getVisibility());
        assertFalse(player.isPlaying());
        touch(t, t + 60, MotionEvent.ACTION_UP, w / 4f + w / 2f);
        // Lifting the finger resumes playback and hides the text; a drag of half the width seeks
        // at least 29000 ms forward.
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, swipeText.getVisibility());
        idle();
        assertTrue(player.getCurrentPosition() >= before + 29000);

        // In portrait the player has a bottom margin of 150; it drops to 0 when rotate requests
        // landscape.
        assertEquals(150, ((ViewGroup.MarginLayoutParams) player.getLayoutParams()).bottomMargin);
        activity.findViewById(R.id.rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) player.getLayoutParams()).bottomMargin);
    }

    /**
     * Sends one event at x and a fixed y of 100, then recycles it, since obtain takes events from
     * a shared pool.
     */
    private void touch(long down, long at, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, 100, 0);
        player.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Advances the paused main looper clock, running the work that falls due within that time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
