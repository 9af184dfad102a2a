/*
 * Opens the full-screen viewer at a link-list position when a cell is clicked, passing the link
 * adapter's app context and media path list.
 */
package app.status.gallery;

import android.view.View;

import app.statussaver.ImageFragment;

import mibevan.whatsappstatus.ViewActivity;

public class BusinessOpenClickListener implements View.OnClickListener {

    public final LinkListAdapter adapter;
    public final int position;

    public BusinessOpenClickListener(LinkListAdapter listAdapter, int position) {
        this.adapter = listAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // While ImageFragment reports an active selection, the click is ignored and no viewer
        // starts.
        if (!ImageFragment.selectionActive) {
            ViewActivity.startViewer(adapter.appContext, adapter.mediaPaths, position);
        }
    }
}
