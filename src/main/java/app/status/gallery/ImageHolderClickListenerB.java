/*
 * On a tap, opens BusinessImageAdapter's popup menu anchored at the stored holder's thumbnail
 * view, for the position captured at bind time; a rebind gives the cell a new listener.
 */
package app.status.gallery;

import android.view.View;

public class ImageHolderClickListenerB implements View.OnClickListener {
    public final BusinessImageAdapter owner;
    public final BusinessImageAdapter.ImageViewHolder holder;
    public final int position;

    public ImageHolderClickListenerB(BusinessImageAdapter owner,
                                     BusinessImageAdapter.ImageViewHolder holder,
                                     int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        owner.showPopupMenu(holder.thumbnailView, position);
    }

}
