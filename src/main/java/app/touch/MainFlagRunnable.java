/*
 * When run, sets MainActivity's backPressedOnce field back to false by writing the public field
 * directly.
 */
package app.touch;

import mibevan.whatsappstatus.MainActivity;

public class MainFlagRunnable implements Runnable {
    public final MainActivity activity;

    public MainFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
