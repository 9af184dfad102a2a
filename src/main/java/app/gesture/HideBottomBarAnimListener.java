/*
 * Sets the player's bottom bar to GONE when its animation ends, so the bar is only removed from
 * layout after the animation has played.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class HideBottomBarAnimListener extends AnimatorListenerAdapter {

    public final BetterVideoPlayer player;

    public HideBottomBarAnimListener(BetterVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The null check lets the listener run for a player that has no bottom bar.
        if (BetterVideoPlayer.getBottomBar(player) != null) {
            BetterVideoPlayer.getBottomBar(player).setVisibility(View.GONE);
        }
    }
}
