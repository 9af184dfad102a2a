package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.touch.SplashFlagRunnable;
import app.touch.SplashLaunchRunnable;

import mibevan.Statussaver.statusdownloader.R;

/**
 * The launcher. After the timeout SplashFlagRunnable goes on to MainActivity, once, and the splash
 * closes. There is no splash ad, so adReady stays false.
 */
public class Spalsh extends AppCompatActivity
{
    /**
     * Never set to true in this class.
     */
    public boolean adReady;
    public boolean adFinished;

    public static void continueAfterAd(Spalsh splash, boolean launchMain) {
        // The launch step runs synchronously on the calling thread, then the splash finishes.
        new SplashLaunchRunnable(splash, launchMain).run();
        splash.finish();
    }

    public static boolean isAdFinished(Spalsh splash) {
        return splash.adFinished;
    }

    public static void setAdFinished(Spalsh splash, boolean finished) {
        splash.adFinished = finished;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        // The tabs list folders on external storage.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // The 3000 ms timer starts whether or not the permission request has been answered.
        new Handler().postDelayed(new SplashFlagRunnable(this), 3000);
    }
}
