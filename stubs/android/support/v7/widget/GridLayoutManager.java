// Stand-in for the support library's GridLayoutManager: vertical rows of spanCount cells.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // Ignores orientation and reverseLayout, which the library honors.
        super(spanCount);
    }
}
