/*
 * Saves the status at the current position through adManager.saveStatus; the position must be a
 * valid index into the static ViewActivity.paths list.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.ViewActivity;

public class ViewActivityClickListener implements View.OnClickListener {
    public final ViewActivity activity;

    public ViewActivityClickListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adManager.saveStatus(ViewActivity.paths.get(ViewActivity.position));
    }
}
