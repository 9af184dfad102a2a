// Stand-in for the design library's TabLayout: a row of tabs (icon and custom view); tapping one
// selects it and tells the listeners (c = selected, b = unselected, a = reselected). Minified names:
// f = Tab, i = ViewPagerOnTabSelectedListener.
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void c(f tab);

        void b(f tab);

        void a(f tab);
    }

    /** A tab: a = icon, d = position, e = custom view. */
    public class f {
        public Drawable a;
        public int d;
        public View e;
        final LinearLayout view = new LinearLayout(getContext());
        final ImageView icon = new ImageView(getContext());

        f() {
            view.setOrientation(VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.addView(icon);
            view.setOnClickListener(v -> select());
        }

        public f setCustomView(View customView) {
            e = customView;
            view.addView(customView);
            return this;
        }

        public f setIcon(int resId) {
            a = getContext().getDrawable(resId);
            icon.setImageDrawable(a);
            return this;
        }

        public void select() {
            selectTab(this);
        }
    }

    /** Turns the pager to the selected tab's page. */
    public static class i implements OnTabSelectedListener {
        public final ViewPager a;

        public i(ViewPager viewPager) {
            a = viewPager;
        }

        @Override
        public void c(f tab) {
            a.setCurrentItem(tab.d);
        }

        @Override
        public void b(f tab) {
        }

        @Override
        public void a(f tab) {
        }
    }

    /** Selects the tab of the page the pager turned to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.f {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void a(int state) {
        }

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int position) {
            f tab = tabLayout.getTabAt(position);
            if (tab != tabLayout.selected)
                tab.select();
        }
    }

    private final ArrayList<f> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private f selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f newTab() {
        return new f();
    }

    /** Tabs share the width; the first one added is selected. */
    public void addTab(f tab) {
        tab.d = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null)
            tab.select();
    }

    public f getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void selectTab(f tab) {
        f old = selected;
        if (old == tab) {
            for (OnTabSelectedListener listener : listeners)
                listener.a(tab);
            return;
        }
        selected = tab;
        if (old != null)
            for (OnTabSelectedListener listener : listeners)
                listener.b(old);
        for (OnTabSelectedListener listener : listeners)
            listener.c(tab);
    }
}
