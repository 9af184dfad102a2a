package app.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns a drag into a swipe along the axis it first moves on, once it passes the touch slop:
 * onSwipe once with the starting direction, then onSwipeProgress on every move with the
 * direction from the down point and the distance along that axis in px, and onSwipeFinish when
 * the finger lifts.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {

    public float downX;
    private float downY;
    /** The direction the swipe started in; null until a swipe starts. */
    private Direction swipe;

    public abstract void onSwipe(Direction direction);

    public abstract void onSwipeProgress(Direction direction, float progress);

    public void onSwipeFinish() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Worked out for every action; on ACTION_DOWN they still use the old down point and are
        // not read.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swipe = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Before a swipe starts, the larger offset picks the axis. After that the axis
                // stays fixed and only its sign can flip, e.g. RIGHT then LEFT.
                boolean horizontal = swipe == null ? Math.abs(dx) > Math.abs(dy) : swipe == Direction.LEFT || swipe == Direction.RIGHT;
                Direction direction = horizontal ? (dx < 0 ? Direction.LEFT : Direction.RIGHT) : (dy < 0 ? Direction.UP : Direction.DOWN);
                if (swipe == null) {
                    // Under the touch slop on both axes nothing is reported and no axis is fixed
                    // yet.
                    if (Math.max(Math.abs(dx), Math.abs(dy)) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                        break;
                    }
                    swipe = direction;
                    onSwipe(direction);
                }
                // Distance along the fixed axis without its sign, e.g. dx = -40 gives LEFT and 40.
                onSwipeProgress(direction, Math.abs(horizontal ? dx : dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swipe != null) {
                    onSwipeFinish();
                }
                swipe = null;
                break;
        }
        // Always consumes the event, since a view that refuses ACTION_DOWN gets no later events of
        // that gesture.
        return true;
    }
}
