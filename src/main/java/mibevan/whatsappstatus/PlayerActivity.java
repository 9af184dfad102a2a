package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import app.touch.PlayerOrientationClickListener;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.VideoPlayer.BetterVideoPlayer;

/**
 * Plays one video full screen in a BetterVideoPlayer, with a control that rotates the screen.
 */
public class PlayerActivity extends AppCompatActivity
{

    private BetterVideoPlayer player;

    /**
     * Opens the player for paths.get(index). A bad index or a failed start throws, and the
     * callers then hand the file to another app.
     */
    public static void startPlayer(Context context, ArrayList<String> paths, int index) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // A bad index throws IndexOutOfBoundsException here, before anything starts.
        intent.putExtra("path", paths.get(index));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);
        player = findViewById(R.id.player);
        // The saved brightness level is applied to this window here.
        player.setHostWindow(getWindow());
        findViewById(R.id.rotate).setOnClickListener(new PlayerOrientationClickListener(this));
        try {
            player.setSource(getIntent().getStringExtra("path"));
        } catch (IOException e) {
            Toast.makeText(this, R.string.player_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause() does nothing until the player is prepared.
        player.pause();
    }

    @Override
    public void onDestroy() {
        // Released before the superclass teardown; the player takes no more calls after this.
        player.release();
        super.onDestroy();
    }
}
