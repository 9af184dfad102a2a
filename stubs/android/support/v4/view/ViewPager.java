// Stand-in for the support library's ViewPager: shows only the current page, keeps the pages within
// the offscreen limit instantiated, and moves one page on a horizontal swipe or on setCurrentItem,
// telling its page listeners (onPageSelected) when the page changes.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private final SparseArray<Object> items = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int slop;
    private PagerAdapter adapter;
    private int current, limit = 1;
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        for (int i = 0; i < items.size(); i++)
            this.adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
        items.clear();
        this.adapter = adapter;
        current = 0;
        // Calls the adapter with no null check; the library's ViewPager accepts a null adapter.
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null)
            return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed)
            for (OnPageChangeListener listener : listeners)
                listener.onPageSelected(item);
    }

    public void setOffscreenPageLimit(int limit) {
        // Taken as given; the library raises limits below 1 to 1.
        this.limit = limit;
        setCurrentItem(current);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Destroys the pages out of range, instantiates the missing ones, and shows the current one. */
    private void populate() {
        int count = adapter.getCount();
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position >= count || Math.abs(position - current) > limit) {
                adapter.destroyItem(this, position, items.valueAt(i));
                items.removeAt(i);
            }
        }
        for (int position = Math.max(0, current - limit); position < count && position <= current + limit; position++)
            if (items.get(position) == null)
                items.put(position, adapter.instantiateItem(this, position));
        if (count > 0)
            adapter.setPrimaryItem(this, current, items.get(current));
        for (int i = 0; i < getChildCount(); i++)
            show(getChildAt(i));
    }

    /** A fragment's view is added after its page is instantiated, so each added view is checked too. */
    @Override
    public void onViewAdded(View child) {
        show(child);
    }

    /** Only the current page's view is shown. */
    private void show(View child) {
        Object page = items.get(current);
        child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe(event);
        return true;
    }

    /** A move mostly sideways past the touch slop turns one page, once per gesture. */
    private boolean swipe(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                downX = Float.NaN;
                // Jumps one page at once; the library scrolls with the finger and settles by
                // velocity.
                setCurrentItem(current + (dx < 0 ? 1 : -1));
                return true;
            }
        }
        return false;
    }
}
