/*
 * On a click, calls the owning pager adapter's activity to open media, passing that adapter's
 * context.
 */
package app.status.gallery;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    public final ViewerPagerAdapter owner;

    public DeleteClickListener(ViewerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.openMedia(owner.context);
    }
}
