/*
 * Sets the player's controls panel to GONE when its animation ends, so the panel is only removed
 * from layout after the animation has played.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class HidePanelAnimListener extends AnimatorListenerAdapter {

    public final BetterVideoPlayer player;

    public HidePanelAnimListener(BetterVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The null check lets the listener run for a player that has no controls panel.
        if (BetterVideoPlayer.getControlsPanel(player) != null) {
            BetterVideoPlayer.getControlsPanel(player).setVisibility(View.GONE);
        }
    }
}
