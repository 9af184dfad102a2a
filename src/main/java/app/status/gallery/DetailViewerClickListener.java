/*
 * Thumbnail tap handler for GbImageAdapter cells: unless StatusFragment.inSelection is set, it
 * starts the viewer with the adapter's filePaths list and the index captured at bind time.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.StatusFragment;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class DetailViewerClickListener implements View.OnClickListener {
    public final GbImageAdapter adapter;
    public final int position;

    public DetailViewerClickListener(GbImageAdapter gbImageAdapter, int i) {
        this.adapter = gbImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (!StatusFragment.inSelection) {
            ViewActivityBusiness.startViewer(adapter.appContext, adapter.filePaths, this.position);
        }
    }
}
