// Stand-in for the support library's StaggeredGridLayoutManager: spanCount vertical columns whose
// cells keep their own heights.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        // Ignores orientation, which the library honors.
        super(spanCount);
    }
}
