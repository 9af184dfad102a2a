/*
 * When run, calls toggleSeekIndicator with 0 on the forward indicator of the player it reaches
 * through the gesture listener. VideoGestureListener posts it 500 ms after a forward double-tap
 * seek.
 */
package app.gesture;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class HideForwardIndicatorTask implements Runnable {

    public final VideoGestureListener gestureListener;

    public HideForwardIndicatorTask(VideoGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        BetterVideoPlayer player = gestureListener.touchListener.player;
        BetterVideoPlayer.toggleSeekIndicator(player, BetterVideoPlayer.getForwardIndicator(player), 0);
    }
}
