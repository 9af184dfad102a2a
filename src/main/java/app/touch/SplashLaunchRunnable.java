/*
 * Starts MainActivity from the splash at most once across runs: the first run sets the ad-finished
 * flag, and later runs see it set and return.
 */
package app.touch;

import android.content.Intent;

import mibevan.whatsappstatus.MainActivity;
import mibevan.whatsappstatus.Spalsh;

public class SplashLaunchRunnable implements Runnable {
    public final boolean launchMain;
    public final Spalsh splash;

    public SplashLaunchRunnable(Spalsh splash, boolean launchMain) {
        this.splash = splash;
        this.launchMain = launchMain;
    }

    @Override
    public void run() {
        if (!Spalsh.isAdFinished(splash)) {
            // Set even when launchMain is false, so such a run prevents any later run from
            // launching.
            Spalsh.setAdFinished(splash, true);
            if (launchMain)
                splash.startActivity(new Intent(splash, MainActivity.class));
        }
    }
}
