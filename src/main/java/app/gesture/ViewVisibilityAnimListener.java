/*
 * Applies the player's target visibility to a view when an animation on that view ends.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class ViewVisibilityAnimListener extends AnimatorListenerAdapter {

    public final View view;
    public final BetterVideoPlayer player;

    public ViewVisibilityAnimListener(BetterVideoPlayer player, View view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The target is read when the animation ends, so a change made while it ran is the one
        // applied.
        view.setVisibility(BetterVideoPlayer.getTargetVisibility(player));
    }
}
