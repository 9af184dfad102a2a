/*
 * When run, calls Spalsh.continueAfterAd(splash, true) only if the splash's adReady field is still
 * false; otherwise it does nothing.
 */
package app.touch;

import mibevan.whatsappstatus.Spalsh;

public class SplashFlagRunnable implements Runnable {
    public final Spalsh splash;

    public SplashFlagRunnable(Spalsh splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (!splash.adReady)
            Spalsh.continueAfterAd(splash, true);
    }
}
