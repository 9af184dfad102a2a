/*
 * Gesture callbacks for a RecyclerView. A long press on an item is passed to the listener held by
 * RecyclerTouchListener, together with the item's adapter position.
 */
package app.touch;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final RecyclerTouchListener clickHelper;

    public RecyclerLongPressListener(RecyclerTouchListener clickHelper, RecyclerView recyclerView) {
        this.clickHelper = clickHelper;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Nothing is called when the press lands between items or no listener is set; the position
        // can be NO_POSITION (-1) for an item being removed.
        if (child != null && clickHelper.listener != null) {
            clickHelper.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
