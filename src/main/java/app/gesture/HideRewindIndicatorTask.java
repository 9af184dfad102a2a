/*
 * When run, calls toggleSeekIndicator with 0 on the rewind indicator of the player it reaches
 * through the gesture listener. VideoGestureListener posts it 500 ms after a rewind double-tap
 * seek.
 */
package app.gesture;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class HideRewindIndicatorTask implements Runnable {

    public final VideoGestureListener gestureListener;

    public HideRewindIndicatorTask(VideoGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        BetterVideoPlayer player = gestureListener.touchListener.player;
        BetterVideoPlayer.toggleSeekIndicator(player, BetterVideoPlayer.getRewindIndicator(player), 0);
    }
}
