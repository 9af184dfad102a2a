/*
 * Turns swipes over the video into seeking, volume changes or brightness changes, and shows a text
 * and icon readout. onSwipe runs at the start of a swipe and captures starting values. Each
 * onSwipeProgress call then recomputes the setting from those values and the total swipe distance.
 * Seeks are only stored and shown, while volume and brightness are applied at once.
 */
package app.gesture;

import a.b.h.a.E;

import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

public class PlayerSwipeListener extends SwipeTouchListener {

    /**
     * Signed seek distance in milliseconds. It is recomputed after clamping so that it matches the
     * jump shown in the text.
     */
    public float seekOffset = -1;
    /**
     * Seek position in milliseconds chosen by the current horizontal swipe. It is -1 otherwise,
     * because vertical swipes reset it.
     */
    public float seekTarget = -1;
    public int maxVolume;
    /**
     * Music volume at the start of the swipe. Progress is added to this value, not to the current
     * volume.
     */
    public int startVolume;
    public final BetterVideoPlayer player;
    public int maxBrightness;
    public int startBrightness;

    public PlayerSwipeListener(BetterVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSwipe(Direction direction) {
        if (!BetterVideoPlayer.isSwipeEnabled(player)) {
            return;
        }
        if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            // Whether the video was playing is stored on the player before playback is paused for
            // the drag.
            BetterVideoPlayer.setWasPlaying(player, player.isPlaying());
            BetterVideoPlayer.getMediaPlayer(player).pause();
        } else {
            maxBrightness = 15;
            if (BetterVideoPlayer.getHostWindow(player) != null) {
                // Window brightness runs from 0 to 1 and is scaled and truncated, so 0.6 becomes
                // 9. Without a host window the previous start value is kept.
                startBrightness = (int) (BetterVideoPlayer.getHostWindow(player).getAttributes().screenBrightness * 15);
            }
            maxVolume = BetterVideoPlayer.getAudioManager(player).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            startVolume = BetterVideoPlayer.getAudioManager(player).getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        BetterVideoPlayer.getSwipeText(player).setVisibility(View.VISIBLE);
        BetterVideoPlayer.getSwipeIcon(player).setVisibility(View.VISIBLE);
    }

    // Horizontal swipes seek; vertical swipes change volume (right half) or brightness (left half)
    @Override
    public void onSwipeProgress(Direction direction, float progress) {
        if (!BetterVideoPlayer.isSwipeEnabled(player)) {
            return;
        }
        int added;
        float sizeDiff;
        if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            // With a duration of at most 60, a full-width drag spans the whole duration. Otherwise
            // a full-width drag spans 60000 ms, so 540 px of a 1080 px view gives 30000 ms.
            if (BetterVideoPlayer.getMediaPlayer(player).getDuration() <= 60) {
                seekOffset = (BetterVideoPlayer.getMediaPlayer(player).getDuration() * progress) / BetterVideoPlayer.getViewWidth(player);
            } else {
                seekOffset = (60000.0f * progress) / BetterVideoPlayer.getViewWidth(player);
            }
            if (direction == Direction.LEFT) {
                seekOffset *= -1.0f;
            }
            seekTarget = ((float) BetterVideoPlayer.getMediaPlayer(player).getCurrentPosition()) + seekOffset;
            // Example: at position 10000 ms, a 30000 ms left swipe gives -20000, which is clamped
            // to 0. The offset then becomes -10000, so the text shows minus 10000 rather than
            // 30000.
            if (seekTarget < 0.0f) {
                seekTarget = 0.0f;
            } else if (seekTarget > ((float) BetterVideoPlayer.getMediaPlayer(player).getDuration())) {
                seekTarget = (float) BetterVideoPlayer.getMediaPlayer(player).getDuration();
            }
            seekOffset = seekTarget - ((float) BetterVideoPlayer.getMediaPlayer(player).getCurrentPosition());
            String text = E.a((long) seekTarget, false) + " [" + (direction == Direction.LEFT ? "-" : "+") + E.a((long) Math.abs(seekOffset), false) + "]";
            BetterVideoPlayer.getSwipeIcon(player).setVisibility(View.GONE);
            BetterVideoPlayer.getSwipeText(player).setText(text);
            return;
        }
        seekTarget = -1;
        // Volume is also used when there is no host window, since brightness can only be set
        // through the window.
        if (downX >= BetterVideoPlayer.getViewWidth(player) / 2 || BetterVideoPlayer.getHostWindow(player) == null) {
            sizeDiff = BetterVideoPlayer.getViewHeight(player) / 2.0f;
            // A drag of half the view height moves across the full volume range. With maxVolume
            // 15, height 1920 and progress 480, the offset is 7.5, which truncates to 7.
            float volumeOffset = (((float) maxVolume) * progress) / sizeDiff;
            if (direction == Direction.DOWN) {
                volumeOffset *= -1.0f;
            }
            if (direction == Direction.UP) {
                BetterVideoPlayer.getSwipeIcon(player).setImageResource(R.drawable.svg_volume_up);
            } else if (direction == Direction.DOWN) {
                BetterVideoPlayer.getSwipeIcon(player).setImageResource(R.drawable.svg_volume_down);
            }
            // From startVolume 5, an upward 7 gives 12. A downward 7 gives -2, which is clamped to
            // 0 and switches the icon to mute.
            added = ((int) volumeOffset) + startVolume;
            if (added < 0) {
                added = 0;
            } else if (added > maxVolume) {
                added = maxVolume;
            }
            if (added == 0) {
                BetterVideoPlayer.getSwipeIcon(player).setImageResource(R.drawable.svg_volume_mute);
            }
            String text = String.format(player.getResources().getString(R.string.volume), added);
            BetterVideoPlayer.getSwipeText(player).setText(text);
            BetterVideoPlayer.getAudioManager(player).setStreamVolume(AudioManager.STREAM_MUSIC, added, 0);
            return;
        }
        sizeDiff = BetterVideoPlayer.getViewHeight(player) / 2.0f;
        float brightness = (((float) maxBrightness) * progress) / sizeDiff;
        if (direction == Direction.DOWN) {
            brightness *= -1.0f;
        }
        added = ((int) brightness) + startBrightness;
        if (added < 0) {
            added = 0;
        } else if (added > maxBrightness) {
            added = maxBrightness;
        }
        String text2 = String.format(player.getResources().getString(R.string.brightness), added);
        BetterVideoPlayer.getSwipeIcon(player).setImageResource(R.drawable.svg_brightness);
        BetterVideoPlayer.getSwipeText(player).setText(text2);
        WindowManager.LayoutParams attrs = BetterVideoPlayer.getHostWindow(player).getAttributes();
        // The step is mapped back to the window's 0 to 1 range, so 9 becomes 0.6. setAttributes
        // must be called for the change to take effect.
        attrs.screenBrightness = ((float) added) / 15.0f;
        BetterVideoPlayer.getHostWindow(player).setAttributes(attrs);
        PreferenceManager.getDefaultSharedPreferences(player.getContext()).edit().putInt("BETTER_VIDEO_PLAYER_BRIGHTNESS", added).apply();
    }
}
