/*
 * Puts the view back at zero vertical translation when an animation ends, so it rests at its
 * layout position for the next one. The player argument is not stored.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class ResetTranslationAnimListener extends AnimatorListenerAdapter {

    public final View view;

    public ResetTranslationAnimListener(BetterVideoPlayer player, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTranslationY(0);
    }
}
