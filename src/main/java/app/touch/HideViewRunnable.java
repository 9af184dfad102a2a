/*
 * When run, hides the shared static ViewActivity.hiddenLayout with INVISIBLE, so it keeps its
 * layout space.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.ViewActivity;

public class HideViewRunnable implements Runnable {
    public HideViewRunnable(ViewActivity activity) {
    }

    @Override
    public void run() {
        ViewActivity.hiddenLayout.setVisibility(View.INVISIBLE);
    }
}
