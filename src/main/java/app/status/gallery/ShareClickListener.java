/*
 * On a tap, shows the bound position as a toast and then opens GbImageAdapter's popup menu,
 * anchored at the holder's thumbnail, for that position.
 */
package app.status.gallery;

import android.view.View;
import android.widget.Toast;

public class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final GbImageAdapter owner;
    public final GbImageAdapter.ImageViewHolder holder;

    @Override
    public void onClick(View view) {

        // Concatenating with "" turns the int into text, so position 3 shows as "3".
        Toast.makeText(owner.activity, "" + position, Toast.LENGTH_SHORT).show();

        owner.showPopupMenu(holder.thumbnailView, position);
    }

    public ShareClickListener(GbImageAdapter owner,
                              int position,
                              GbImageAdapter.ImageViewHolder imageViewHolder) {
        this.owner = owner;
        this.position = position;
        this.holder = imageViewHolder;
    }

}
