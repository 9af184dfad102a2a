/*
 * On a tap, opens GbImageAdapterAlt's popup menu anchored at the stored holder's thumbnail view,
 * for the position captured at bind time; a rebind gives the cell a new listener.
 */
package app.status.gallery;

import android.view.View;

public class ImageHolderClickListenerC implements View.OnClickListener {
    public final GbImageAdapterAlt owner;
    public final GbImageAdapterAlt.ImageViewHolder holder;
    public final int position;

    public ImageHolderClickListenerC(GbImageAdapterAlt owner,
                                     GbImageAdapterAlt.ImageViewHolder holder,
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
