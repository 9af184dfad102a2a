/*
 * Shares the file of one business viewer page through the adapter's storage helper, using the
 * position captured when the page was built.
 */
package app.status.gallery;

import android.view.View;

public class ShareClickListener2 implements View.OnClickListener {

    public final int position;
    public final BusinessPagerAdapter adapter;

    public ShareClickListener2(BusinessPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.storage.shareFile(adapter.context, adapter.paths.get(position));
    }
}
