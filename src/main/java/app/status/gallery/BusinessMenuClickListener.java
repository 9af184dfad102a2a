/*
 * Click handler for a cell's menu button that asks the adapter to build and show that item's popup
 * menu, anchored on the holder's menu button, for the index captured when the cell was bound.
 */
package app.status.gallery;

import android.view.View;

public class BusinessMenuClickListener implements View.OnClickListener {
    public final BusinessStatusAdapter2 adapter;
    public final BusinessStatusAdapter2.BusinessItemHolder holder;
    public final int position;

    public BusinessMenuClickListener(BusinessStatusAdapter2 businessStatusAdapter2, BusinessStatusAdapter2.BusinessItemHolder statusItemHolder,
                                     int i) {
        this.adapter = businessStatusAdapter2;
        this.holder = statusItemHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showPopupMenu(this.holder.menuButton, this.position);
    }
}
