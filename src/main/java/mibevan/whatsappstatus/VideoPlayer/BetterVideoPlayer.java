/*
 * Wraps a MediaPlayer, a TextureView and its control views in one RelativeLayout, and exposes
 * their state to the app.gesture and app.touch helpers through static accessors. setSource starts
 * an async prepare. The prepared listener sets prepared, starts playback and shows the controls,
 * and the prepared flag then gates seeking, pausing, resizing and swipes. showControls and
 * hideControls drive one AnimatorSet at a time, and controlsShown records the state it is heading
 * to. release clears prepared and the progress handler before freeing the player, and the host
 * activity must call it last.
 */
package mibevan.whatsappstatus.VideoPlayer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import app.gesture.DelayedControlsTask;
import app.gesture.HideBottomBarAnimListener;
import app.gesture.HidePanelAnimListener;
import app.gesture.PlayerSwipeListener;
import app.gesture.ProgressUpdater;
import app.gesture.ResetTranslationAnimListener;
import app.gesture.VideoTouchListener;
import app.gesture.ViewVisibilityAnimListener;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.VideoPlayer.subtitle.CaptionsView;

/**
 * Plays one file with MediaPlayer on a TextureView. The controls (play/pause in the middle, a
 * bottom bar with the times and the seek bar) hide 2 s after showing while playing, a thin
 * progress bar standing in for them. A tap toggles them, a double tap seeks 10 s, swipes seek or
 * change volume (right half) and brightness (left half): see app.gesture.
 */
@SuppressLint("ClickableViewAccessibility")
public class BetterVideoPlayer extends RelativeLayout {

    /** This player's layout params; PlayerOrientationClickListener sets their margins. */
    public static ViewGroup.MarginLayoutParams layoutParams;

    public final TextView positionText;
    public final TextView durationText;

    /**
     * Lives as long as this view; release frees it, and no call on it is valid after that.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final AudioManager audioManager;
    /**
     * Not final because release sets it to null.
     */
    private Handler progressHandler = new Handler();
    private final ProgressUpdater progressUpdater = new ProgressUpdater(this);
    private final DelayedControlsTask hideTask = new DelayedControlsTask(this);
    private final TextureView textureView;
    private final Button controlsPanel;
    private final View bottomBar;
    private final SeekBar seekBar;
    private final ProgressBar bottomProgressBar;
    private final TextView swipeText;
    private final ImageView swipeIcon;
    private final TextView forwardIndicator;
    private final TextView rewindIndicator;
    private Window hostWindow;
    private AnimatorSet controlsAnim;
    /**
     * Set true only in the prepared listener and false only in release.
     */
    private boolean prepared;
    /**
     * Set from the swipe code through setWasPlaying; onSwipeFinish clears it and resumes playback.
     */
    private boolean wasPlaying;
    /**
     * Starts true, so the first showControls only schedules the hide and runs no show animation.
     */
    private boolean controlsShown = true;
    /**
     * GONE while the controls show and VISIBLE while they are hidden, the reverse of the controls;
     * read through getTargetVisibility.
     */
    private int targetVisibility;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.better_video_player, this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        textureView = findViewById(R.id.textureView);
        controlsPanel = findViewById(R.id.playButton);
        bottomBar = findViewById(R.id.bottomBar);
        positionText = findViewById(R.id.positionText);
        durationText = findViewById(R.id.durationText);
        seekBar = findViewById(R.id.seekBar);
        bottomProgressBar = findViewById(R.id.bottomProgressBar);
        swipeText = findViewById(R.id.swipeText);
        swipeIcon = findViewById(R.id.swipeIcon);
        forwardIndicator = findViewById(R.id.forwardIndicator);
        rewindIndicator = findViewById(R.id.rewindIndicator);
        ((CaptionsView) findViewById(R.id.captions)).setPlayer(mediaPlayer);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // Frames are drawn only once the texture exists, so this may come after prepare
                // has begun.
                mediaPlayer.setSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Starts playback on its own; showControls then schedules the 2 s hide, because the player
        // is now playing.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            start();
            showControls();
        });
        // Not playing here, so showControls leaves the controls up with no hide scheduled.
        mediaPlayer.setOnCompletionListener(mp -> {
            controlsPanel.setText(R.string.player_play);
            showControls();
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo());
        // A tap before prepare only shows the controls; start is reached only once prepared is
        // true.
        controlsPanel.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else if (prepared) {
                start();
            }
            showControls();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek, so calling setProgress from code never seeks.
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The controls stay up while the thumb is held, because the pending hide is
                // dropped.
                removeCallbacks(hideTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                showControls();
            }
        });

        // Each touch goes to both: the swipe listener and the tap/double-tap listener.
        VideoTouchListener tapListener = new VideoTouchListener(this, 10000);
        PlayerSwipeListener swipeListener = new PlayerSwipeListener(this) {
            @Override
            public void onSwipeFinish() {
                // A negative seekTarget means this swipe chose no position.
                if (seekTarget >= 0) {
                    seekTo((int) seekTarget);
                }
                if (wasPlaying) {
                    wasPlaying = false;
                    start();
                }
                swipeText.setVisibility(GONE);
                swipeIcon.setVisibility(GONE);
            }
        };
        // The swipe listener's return value is ignored; the tap listener's result is what this
        // touch listener reports.
        setOnTouchListener((v, event) -> {
            swipeListener.onTouch(v, event);
            return tapListener.onTouch(v, event);
        });
    }

    /**
     * An IOException from setDataSource reaches the caller; PlayerActivity then shows an error and
     * finishes.
     */
    public void setSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
    }

    /** Keeps the window for brightness swipes and gives it the brightness last chosen (0..15). */
    public void setHostWindow(Window window) {
        hostWindow = window;
        // Maps the system setting (0..255, or 255 if it is missing) to 0..15 with integer maths:
        // 128*15/255 = 1920/255 = 7.
        int systemLevel = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 15 / 255;
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The stored level 0..15 becomes a window brightness of 0..1: level 7 gives 7/15f, about
        // 0.47, and 15 gives full brightness.
        attrs.screenBrightness = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("BETTER_VIDEO_PLAYER_BRIGHTNESS", systemLevel) / 15f;
        window.setAttributes(attrs);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /** Seeks within 0..duration. */
    public void seekTo(int position) {
        if (prepared) {
            // Clamps to 0..duration: with 60000 ms, -3000 becomes 0 and 70000 becomes 60000.
            // Before prepare, the call does nothing.
            mediaPlayer.seekTo(Math.max(0, Math.min(position, mediaPlayer.getDuration())));
        }
    }

    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
            controlsPanel.setText(R.string.player_play);
        }
    }

    public void release() {
        // Cleared first, so later pause or seekTo calls skip the released player.
        prepared = false;
        // ProgressUpdater stops once the handler is gone.
        progressHandler = null;
        // Drops a pending hide so it cannot run after release.
        removeCallbacks(hideTask);
        mediaPlayer.release();
    }

    public void hideControls() {
        if (controlsShown) {
            animateControls(false);
        }
    }

    public void toggleControls() {
        if (controlsShown) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void start() {
        mediaPlayer.start();
        controlsPanel.setText(R.string.player_pause);
        // Removing before posting keeps at most one queued updater, however often start is called.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.post(progressUpdater);
    }

    /** Shows the controls; while playing they hide again after 2 s. */
    private void showControls() {
        // Each call restarts the 2 s timer instead of adding a second one.
        removeCallbacks(hideTask);
        if (!controlsShown) {
            animateControls(true);
        }
        // Paused or finished playback keeps the controls up.
        if (isPlaying()) {
            postDelayed(hideTask, 2000);
        }
    }

    // Fades the play control, slides the bottom bar and fades the thin progress bar the other way.
    private void animateControls(boolean show) {
        if (controlsAnim != null) {
            // Its end listeners run now, before the new visibilities are set.
            controlsAnim.cancel();
        }
        controlsShown = show;
        targetVisibility = show ? GONE : VISIBLE;
        // All three views are made visible first, so each animation is seen whichever way it runs.
        controlsPanel.setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(VISIBLE);
        ObjectAnimator panel = ObjectAnimator.ofFloat(controlsPanel, View.ALPHA, show ? 1 : 0);
        // Showing slides the bar up from its own height below to 0; hiding slides it down by its
        // height.
        ObjectAnimator bar = show
                ? ObjectAnimator.ofFloat(bottomBar, View.TRANSLATION_Y, bottomBar.getHeight(), 0)
                : ObjectAnimator.ofFloat(bottomBar, View.TRANSLATION_Y, bottomBar.getHeight());
        ObjectAnimator progress = ObjectAnimator.ofFloat(bottomProgressBar, View.ALPHA, show ? 0 : 1);
        progress.addListener(new ViewVisibilityAnimListener(this, bottomProgressBar));
        // The hide listeners are attached only when hiding; showing needs none but the progress
        // bar's.
        if (!show) {
            panel.addListener(new HidePanelAnimListener(this));
            bar.addListener(new HideBottomBarAnimListener(this));
            bar.addListener(new ResetTranslationAnimListener(this, bottomBar));
        }
        controlsAnim = new AnimatorSet();
        controlsAnim.playTogether(panel, bar, progress);
        controlsAnim.setDuration(250);
        controlsAnim.start();
    }

    // Scales the stretched texture back to the video's aspect ratio, centred.
    private void fitVideo() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        // Before the video or the view has a size, the scale below would divide by zero, so
        // nothing is changed.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080x1920 view and 1280x720 video give scale = min(0.84375, 2.67) = 0.84375.
        // The matrix then scales x by 1280*0.84375/1080 = 1.0 and y by 720*0.84375/1920 ≈ 0.316,
        // giving a full-width band about 608 px tall, centred.
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Before prepare the video size is unknown, so fitting waits for the size listener.
        if (prepared) {
            fitVideo();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Static, so it always holds the params of the most recently attached player.
        layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // 150 px below the player in portrait, as PlayerOrientationClickListener sets on rotation.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // setMargins takes left, top, right, bottom, so only the bottom gets 150.
            layoutParams.setMargins(0, 0, 0, 150);
        }
    }

    // Accessors for app.gesture and app.touch.

    public static MediaPlayer getMediaPlayer(BetterVideoPlayer player) {
        return player.mediaPlayer;
    }

    public static AudioManager getAudioManager(BetterVideoPlayer player) {
        return player.audioManager;
    }

    public static Window getHostWindow(BetterVideoPlayer player) {
        return player.hostWindow;
    }

    public static TextView getSwipeText(BetterVideoPlayer player) {
        return player.swipeText;
    }

    public static ImageView getSwipeIcon(BetterVideoPlayer player) {
        return player.swipeIcon;
    }

    public static int getViewWidth(BetterVideoPlayer player) {
        return player.getWidth();
    }

    public static int getViewHeight(BetterVideoPlayer player) {
        return player.getHeight();
    }

    /** Swipes read the duration and position, so they wait for the player to be prepared. */
    public static boolean isSwipeEnabled(BetterVideoPlayer player) {
        return player.prepared;
    }

    public static void setWasPlaying(BetterVideoPlayer player, boolean wasPlaying) {
        player.wasPlaying = wasPlaying;
    }

    public static Handler getProgressHandler(BetterVideoPlayer player) {
        return player.progressHandler;
    }

    public static boolean isPrepared(BetterVideoPlayer player) {
        return player.prepared;
    }

    public static SeekBar getSeekBar(BetterVideoPlayer player) {
        return player.seekBar;
    }

    public static ProgressBar getBottomProgressBar(BetterVideoPlayer player) {
        return player.bottomProgressBar;
    }

    /** The duration text shows the total, not the time left. */
    public static boolean isShowTotalDuration(BetterVideoPlayer player) {
        // Always true, whatever the player.
        return true;
    }

    /** Nothing listens for progress. */
    public static void onProgressUpdated(BetterVideoPlayer player) {
    }

    public static View getBottomBar(BetterVideoPlayer player) {
        return player.bottomBar;
    }

    public static View getControlsPanel(BetterVideoPlayer player) {
        return player.controlsPanel;
    }

    public static int getTargetVisibility(BetterVideoPlayer player) {
        return player.targetVisibility;
    }

    public static TextView getForwardIndicator(BetterVideoPlayer player) {
        return player.forwardIndicator;
    }

    public static TextView getRewindIndicator(BetterVideoPlayer player) {
        return player.rewindIndicator;
    }

    /** 1 shows the indicator, 0 hides it. */
    public static void toggleSeekIndicator(BetterVideoPlayer player, TextView indicator, int show) {
        // Any value other than 1 hides the indicator.
        indicator.setVisibility(show == 1 ? VISIBLE : GONE);
    }

    public static Context getPlayerContext(BetterVideoPlayer player) {
        return player.getContext();
    }
}
