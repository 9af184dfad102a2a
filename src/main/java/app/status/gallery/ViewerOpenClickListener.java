/*
 * Thumbnail tap handler for StatusAdapter cells that starts the viewer with the adapter's
 * mediaPaths and the bound index, unless StatusFragment2.selectionActive is set, in which case the
 * tap does nothing.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.StatusFragment2;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class ViewerOpenClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public ViewerOpenClickListener(StatusAdapter statusAdapter, int i) {
        this.adapter = statusAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (!StatusFragment2.selectionActive) {
            ViewActivityBusiness.startViewer(adapter.appContext, adapter.mediaPaths, this.position);
        }
    }
}
