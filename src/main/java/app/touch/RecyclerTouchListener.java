/*
 * Item-touch listener that passes each intercepted event to a GestureDetector. When the detector
 * reports a handled gesture over a child view, it calls onItemClick with that child's adapter
 * position.
 */
package app.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                 final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView));
    }

    public GestureDetector gestureDetector;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child whose
            // adapter position is not yet known, so handlers should check for it.
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves the gesture with the RecyclerView, so scrolling and the
        // children's own touch handling keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
