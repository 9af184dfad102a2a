/*
 * Shares the file at the current pager position through ViewActivity's adManager; the position
 * comes from the static field that ViewActivityPageListener updates.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.ViewActivity;

public class ViewActivityActionClickListener implements View.OnClickListener {
    public final ViewActivity activity;

    public ViewActivityActionClickListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adManager.shareFile(activity, ViewActivity.paths.get(ViewActivity.position));
    }
}
