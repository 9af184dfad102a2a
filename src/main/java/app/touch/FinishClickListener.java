/*
 * Closes SettingActivity when the view is clicked by calling finish() directly, not through the
 * back-press path.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.SettingActivity;

public class FinishClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FinishClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
