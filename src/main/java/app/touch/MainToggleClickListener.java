/*
 * On click, flips AdManager's stored staggered-layout setting. MainActivity's image and saved
 * fragments then run setupLayoutManager, and its video fragment runs updateLayoutManager.
 */
package app.touch;

import android.view.View;

import app.statussaver2.AdManager;
import mibevan.whatsappstatus.MainActivity;

public class MainToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isEnabled = AdManager.isStaggeredLayoutManager(activity);
        // Written first, so the refresh calls run after the change; for example, a stored true
        // becomes false.
        AdManager.setStaggeredLayoutManager(activity, !isEnabled);
        MainActivity.getImageFragment(activity).setupLayoutManager();
        MainActivity.getVideoFragment(activity).updateLayoutManager();
        MainActivity.getSaveFragment(activity).setupLayoutManager();
    }
}
