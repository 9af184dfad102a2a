/*
 * Opens the owning ImageAdapter's popup menu, anchored to the holder's thumbnail view, for the
 * position fixed when the cell was bound; the holder is kept only for that anchor.
 */
package app.status.gallery;

import android.view.View;

public class ImageHolderClickListener implements View.OnClickListener {
    public final int position;
    public final ImageAdapter owner;
    public final ImageAdapter.ImageViewHolder holder;

    @Override
    public void onClick(View view) {

        owner.showPopupMenu(holder.thumbnailView, position);
    }

    public ImageHolderClickListener(ImageAdapter owner,
                                    ImageAdapter.ImageViewHolder holder,
                                    int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

}
