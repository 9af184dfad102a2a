// Stand-in for the support library's SwipeRefreshLayout: a downward drag that starts while its child
// is scrolled to the top calls the refresh listener (OnRefreshListener, or its minified twin b_2)
// and marks it refreshing until setRefreshing(false); c() = isRefreshing().
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface b_2 {
        void a();
    }

    private final int slop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(b_2 listener) {
        setOnRefreshListener((OnRefreshListener) listener::a);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean c() {
        return isRefreshing();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pull(event);
        return true;
    }

    /** Starts one refresh per gesture, once it has moved down past the touch slop. */
    private boolean pull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > slop
                && !refreshing && listener != null && !getChildAt(0).canScrollVertically(-1)) {
            downY = Float.NaN;
            refreshing = true;
            listener.onRefresh();
            return true;
        }
        return false;
    }
}
