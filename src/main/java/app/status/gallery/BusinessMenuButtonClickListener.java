/*
 * Opens the save/share popup for a business grid cell, anchored on that cell's menu button and
 * tied to the position bound with this listener.
 */
package app.status.gallery;

import android.view.View;

public class BusinessMenuButtonClickListener implements View.OnClickListener {

    public final BusinessStatusAdapter adapter;
    public final BusinessStatusAdapter.BusinessItemViewHolder holder;
    public final int position;

    public BusinessMenuButtonClickListener(BusinessStatusAdapter adapter, BusinessStatusAdapter.BusinessItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured at bind time, not looked up again at click time.
        adapter.showPopupMenu(holder.menuButton, position);
    }
}
