/*
 * Opens the full viewer for a thumbnail tap, passing the adapter's path list and the bound index,
 * but does nothing while BusinessStatusFragment.selectionMode is set, so taps during selection
 * never start the viewer.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.BusinessStatusFragment;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class BusinessViewerClickListener implements View.OnClickListener {
    public final BusinessStatusAdapter2 adapter;
    public final int position;

    public BusinessViewerClickListener(BusinessStatusAdapter2 businessStatusAdapter2, int i) {
        this.adapter = businessStatusAdapter2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (!BusinessStatusFragment.selectionMode) {
            ViewActivityBusiness.startViewer(adapter.appContext, adapter.mediaPaths, this.position);
        }
    }
}
