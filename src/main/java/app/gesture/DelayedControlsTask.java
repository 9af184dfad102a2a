/*
 * Hides the player's controls when run, which lets a caller post it to a handler for a delayed
 * hide.
 */
package app.gesture;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class DelayedControlsTask implements Runnable {

    public final BetterVideoPlayer player;

    public DelayedControlsTask(BetterVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.hideControls();
    }
}
