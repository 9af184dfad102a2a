// Stand-in for the support library's DrawerLayout: the child laid out at the start edge
// (android:layout_gravity="start") is the drawer, hidden until openDrawer.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer starts closed and takes the touches that land on it. */
    @Override
    public void onViewAdded(View child) {
        if (child == drawer(Gravity.START)) {
            child.setVisibility(GONE);
            child.setClickable(true);
        }
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == (gravity & Gravity.HORIZONTAL_GRAVITY_MASK))
                return child;
        }
        return null;
    }

    public void openDrawer(int gravity) {
        // With no drawer at that gravity this throws NullPointerException; the library throws
        // IllegalArgumentException.
        drawer(gravity).setVisibility(VISIBLE);
    }

    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }
}
