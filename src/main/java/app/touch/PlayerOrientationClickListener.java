/*
 * On click, toggles PlayerActivity between portrait and landscape and adjusts the bottom margin of
 * the shared static BetterVideoPlayer.layoutParams to match.
 */
package app.touch;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import mibevan.whatsappstatus.PlayerActivity;
import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class PlayerOrientationClickListener implements View.OnClickListener {

    public final PlayerActivity activity;

    public PlayerOrientationClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only an exact landscape reading switches to portrait; portrait or an undefined
        // orientation falls to the else branch and requests landscape.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // setMargins takes pixels: 150 below the player in portrait, 0 in landscape.
            BetterVideoPlayer.layoutParams.setMargins(0, 0, 0, 150);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            BetterVideoPlayer.layoutParams.setMargins(0, 0, 0, 0);
        }
    }

}
