/*
 * Turns taps on a plain viewer page into toggles of the viewer's controls, keeping the down point
 * and tap flag in the pager adapter's fields. A down event starts a tap, and movement beyond the
 * window cancels it. An up event that ends a live tap flips the visibility of ViewActivity's
 * static hiddenLayout.
 */
package app.status.gallery;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import mibevan.whatsappstatus.ViewActivity;

public class MediaTouchListener extends c.c.a.c_2 {

    public final ViewerPagerAdapter adapter;

    public MediaTouchListener(ViewerPagerAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Compares the raw action value, so pointer-down and pointer-up events of extra fingers
        // match none of the cases.
        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN: {
                adapter.downX = event.getX();
                adapter.downY = event.getY();
                adapter.touchActive = true;
                break;
            }

            // A move cancels the tap once the pointer leaves the 10-pixel window around the down
            // point on either axis.
            case MotionEvent.ACTION_MOVE: {
                // The bounds are strict. From a down at x=100, a move to 109.9 keeps the tap,
                // while a move to 110 cancels it.
                if (event.getX() < adapter.downX + 10 && event.getX() > adapter.downX - 10 && event.getY() < adapter.downY + 10 && event.getY() > adapter.downY - 10)
                    break;
                adapter.touchActive = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // a tap toggles the visibility of the controls
                if (adapter.touchActive) {
                    // The choice reads the layout's current visibility rather than controlsHidden,
                    // which is only written here.
                    if (ViewActivity.hiddenLayout.getVisibility() == View.VISIBLE) {
                        ViewActivity.hiddenLayout.setVisibility(View.INVISIBLE);
                        adapter.controlsHidden = true;
                    }
                    else {
                        ViewActivity.hiddenLayout.setVisibility(View.VISIBLE);
                        adapter.controlsHidden = false;
                    }
                }
                break;
            }
        }

        // The superclass receives every event after this handling, and the event is reported as
        // consumed whatever that call returns.
        super.onTouch(v, event);
        return true;
    }
}
