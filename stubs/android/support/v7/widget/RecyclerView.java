// Stand-in for the support library's RecyclerView: a vertical scroll view that creates, binds and
// lays out every adapter item in its layout manager's columns, rebuilds on a data-set change,
// rebinds changed items, and shows every touch to its item-touch listeners first.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Passes an adapter's change notices to the view showing it. */
    static class AdapterDataObservable {
        RecyclerView view;

        void notifyChanged() {
            if (view != null)
                view.fill();
        }

        void notifyItemRangeChanged(int position, int count) {
            if (view != null)
                view.rebind(position, count);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int position, int count) {
            observable.notifyItemRangeChanged(position, count);
        }
    }

    /** Vertical, with spanCount columns. */
    public abstract static class LayoutManager {
        public static final int VERTICAL = 1;
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Takes effect at the next fill (every caller sets the adapter right after, as a layout pass would bind it). */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null)
            adapter.observable.view = this;
        fill();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * A grid starts a row of spanCount columns every spanCount items, so rows line up; a staggered
     * grid has one row whose columns take the items in turn, each cell keeping its own height.
     */
    @SuppressWarnings("unchecked")
    void fill() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null)
            return;
        int span = layoutManager.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (row == null || i % span == 0 && !(layoutManager instanceof StaggeredGridLayoutManager)) {
                row = new LinearLayout(getContext());
                rows.addView(row);
                for (int column = 0; column < span; column++) {
                    LinearLayout cells = new LinearLayout(getContext());
                    cells.setOrientation(LinearLayout.VERTICAL);
                    row.addView(cells, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
            }
            // Always view type 0 and a new holder for every item; the library passes
            // getItemViewType and recycles holders.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            ((ViewGroup) row.getChildAt(i % span)).addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position, int count) {
        for (int i = position; i < position + count && i < holders.size(); i++)
            adapter.onBindViewHolder(holders.get(i), i);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** A listener that intercepts takes the event from the items and the scrolling. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners)
            if (listener.onInterceptTouchEvent(this, event))
                return true;
        return super.dispatchTouchEvent(event);
    }

    /** The item view under a point given in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        Rect bounds = new Rect();
        for (ViewHolder holder : holders) {
            holder.itemView.getDrawingRect(bounds);
            offsetDescendantRectToMyCoords(holder.itemView, bounds);
            if (bounds.contains((int) x + getScrollX(), (int) y + getScrollY()))
                return holder.itemView;
        }
        return null;
    }

    /** The adapter position of an item view, or -1. */
    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++)
            if (holders.get(i).itemView == child)
                return i;
        return -1;
    }
}
