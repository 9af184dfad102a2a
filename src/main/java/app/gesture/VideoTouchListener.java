/*
 * Routes every touch on the view into a GestureDetector. Its VideoGestureListener reads this
 * listener's player, seek step and half-screen width.
 */
package app.gesture;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class VideoTouchListener implements View.OnTouchListener {

    public int halfScreenWidth;
    public final int seekMillis;
    public final BetterVideoPlayer player;
    public GestureDetector gestureDetector;

    public VideoTouchListener(BetterVideoPlayer player, int seekMillis) {
        this.player = player;
        this.seekMillis = seekMillis;
        DisplayMetrics metrics = BetterVideoPlayer.getPlayerContext(player).getResources().getDisplayMetrics();
        // Measured once from the display metrics, so a display 1080 px wide gives 540.
        halfScreenWidth = metrics.widthPixels / 2;
        gestureDetector = new GestureDetector(BetterVideoPlayer.getPlayerContext(player), new VideoGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture
        // that the detector needs.
        return true;
    }
}
