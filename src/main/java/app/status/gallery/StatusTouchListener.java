/*
 * Turns taps on a business viewer page into toggles of the controls, storing the down point, tap
 * flag and hidden flag in the pager adapter. A down event starts a tap, and moving outside the
 * window cancels it. An up event ending a live tap flips hideLayout and controlsHidden together.
 */
package app.status.gallery;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class StatusTouchListener extends c.c.a.c_2 {

    public final BusinessPagerAdapter adapter;

    public StatusTouchListener(BusinessPagerAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Compares the raw action value, so extra-finger pointer events match no case.
        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN: {
                adapter.downX = event.getX();
                adapter.downY = event.getY();
                adapter.touchActive = true;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Staying within 10 pixels on both axes keeps the tap alive.
                if (event.getX() < adapter.downX + 10 && event.getX() > adapter.downX - 10 && event.getY() < adapter.downY + 10 && event.getY() > adapter.downY - 10)
                    break;
                // For example, from a down at y=50, a move to y=61 or y=39 ends the tap.
                adapter.touchActive = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // a tap toggles the visibility of the controls
                if (adapter.touchActive) {
                    // The choice follows controlsHidden rather than the view's visibility, so the
                    // flag and hideLayout must change together. hideLayout belongs to the page
                    // that was instantiated last.
                    if (!adapter.controlsHidden) {
                        adapter.hideLayout.setVisibility(View.INVISIBLE);
                        adapter.controlsHidden = true;
                    }
                    else {
                        adapter.hideLayout.setVisibility(View.VISIBLE);
                        adapter.controlsHidden = false;
                    }
                }
                break;
            }
        }

        // The superclass sees every event after this handling, and true is returned whatever that
        // call returns.
        super.onTouch(v, event);
        return true;
    }
}
