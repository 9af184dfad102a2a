/*
 * Forwards a click to ViewActivity.onBackPressed, so the on-screen button behaves the same as the
 * system Back key.
 */
package app.touch;

import android.view.View;

import mibevan.whatsappstatus.ViewActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final ViewActivity activity;

    public BackPressClickListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
