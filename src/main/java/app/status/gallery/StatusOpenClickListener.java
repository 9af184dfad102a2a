/*
 * Opens the full-screen viewer from a business grid cell, passing the business adapter's context,
 * path list and bound position.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.ImageFragment2;

import mibevan.whatsappstatus.ViewActivity;

public class StatusOpenClickListener implements View.OnClickListener {

    public final BusinessStatusAdapter adapter;
    public final int position;

    public StatusOpenClickListener(BusinessStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored while ImageFragment2 reports an active action mode.
        if (!ImageFragment2.actionModeActive) {
            ViewActivity.startViewer(adapter.context, adapter.paths, position);
        }
    }
}
