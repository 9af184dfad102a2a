/*
 * Click handler for a cell's play icon that hands the adapter's whole path list and the index
 * captured at bind time to the adapter's helper, which opens that item as a video.
 */
package app.status.gallery;

import android.view.View;

public class BusinessItemActionListener implements View.OnClickListener {
    public final BusinessStatusAdapter2 adapter;
    public final int position;

    public BusinessItemActionListener(BusinessStatusAdapter2 businessStatusAdapter2, int i) {
        this.adapter = businessStatusAdapter2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Uses the list of the adapter that bound this cell.
        this.adapter.helper.openVideo(adapter.appContext, adapter.mediaPaths, this.position);
    }
}
