/*
 * Keeps the time labels, the seek bar and the bottom progress bar in step with playback by running
 * every 100 ms. Each run reposts itself on the player's progress handler. The loop stops once the
 * handler is gone, the player is not prepared, or the seek bar or media player is missing.
 */
package app.gesture;

import a.b.h.a.E;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class ProgressUpdater implements Runnable {

    public final BetterVideoPlayer player;

    public ProgressUpdater(BetterVideoPlayer player) {
        this.player = player;
    }

    // Refreshes the time labels and progress bars, then reschedules itself
    @Override
    public void run() {
        if (BetterVideoPlayer.getProgressHandler(player) != null && BetterVideoPlayer.isPrepared(player) && BetterVideoPlayer.getSeekBar(player) != null && BetterVideoPlayer.getMediaPlayer(player) != null) {
            long duration = BetterVideoPlayer.getMediaPlayer(player).getCurrentPosition();
            long total = BetterVideoPlayer.getMediaPlayer(player).getDuration();
            // Clamps the position to the duration so the labels and bars never pass the end.
            if (duration > total) {
                duration = total;
            }
            player.positionText.setText(E.a(duration, false));
            if (BetterVideoPlayer.isShowTotalDuration(player)) {
                player.durationText.setText(E.a(total, false));
            } else {
                // Example: a total of 60000 and a position of 15000 give 45000 for the
                // remaining-time label.
                player.durationText.setText(E.a(total - duration, true));
            }
            BetterVideoPlayer.getSeekBar(player).setProgress((int) duration);
            BetterVideoPlayer.getSeekBar(player).setMax((int) total);
            BetterVideoPlayer.getBottomProgressBar(player).setProgress((int) duration);
            BetterVideoPlayer.getBottomProgressBar(player).setMax((int) total);
            BetterVideoPlayer.onProgressUpdated(player);
            if (BetterVideoPlayer.getProgressHandler(player) != null) {
                BetterVideoPlayer.getProgressHandler(player).postDelayed(this, 100);
            }
        }
    }
}
