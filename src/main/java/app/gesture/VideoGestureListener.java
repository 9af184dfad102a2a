/*
 * Handles taps on the video. A confirmed single tap toggles the controls. A double tap seeks by
 * seekMillis and flashes the forward or rewind indicator. The player, the seek step and the
 * half-width split all come from the shared VideoTouchListener.
 */
package app.gesture;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoTouchListener touchListener;

    public VideoGestureListener(VideoTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    // Double tap on the right half seeks forward, on the left half seeks back
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // This is integer division, so a seekMillis of 10000 gives the label "10 seconds" on both
        // indicators.
        int seconds = touchListener.seekMillis / 1000;
        BetterVideoPlayer.getForwardIndicator(touchListener.player).setText(seconds + " seconds");
        BetterVideoPlayer.getRewindIndicator(touchListener.player).setText(seconds + " seconds");
        // The split uses half the display width, measured once in VideoTouchListener.
        if (e.getX() > touchListener.halfScreenWidth) {
            BetterVideoPlayer.toggleSeekIndicator(touchListener.player, BetterVideoPlayer.getForwardIndicator(touchListener.player), 1);
            touchListener.player.seekTo(touchListener.player.getCurrentPosition() + touchListener.seekMillis);
            // 500 ms later, the posted task hides the indicator again.
            new Handler().postDelayed(new HideForwardIndicatorTask(this), 500);
        } else {
            BetterVideoPlayer.toggleSeekIndicator(touchListener.player, BetterVideoPlayer.getRewindIndicator(touchListener.player), 1);
            touchListener.player.seekTo(touchListener.player.getCurrentPosition() - touchListener.seekMillis);
            new Handler().postDelayed(new HideRewindIndicatorTask(this), 500);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // GestureDetector confirms a single tap only when no second tap follows, so a double tap
        // never also toggles the controls.
        touchListener.player.toggleControls();
        return true;
    }
}
