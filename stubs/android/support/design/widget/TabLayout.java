// Stand-in for the design library's TabLayout: a row of tabs (icon and custom view); tapping one
// selects it and tells the listeners (selected, unselected, reselected).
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
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab: an icon and a custom view, at its position in the row. */
    public class Tab {
        private Drawable iconDrawable;
        private int position;
        private View customView;
        final LinearLayout view = new LinearLayout(getContext());
        final ImageView icon = new ImageView(getContext());

        Tab() {
            view.setOrientation(VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.addView(icon);
            view.setOnClickListener(v -> select());
        }

        /**
         * The design library hides a tab's own icon and text once a custom view is set. This stub
         * keeps the icon and adds each custom view beside it, so setting a view twice leaves both.
         */
        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.addView(customView);
            return this;
        }

        public Tab setIcon(int resId) {
            iconDrawable = getContext().getDrawable(resId);
            icon.setImageDrawable(iconDrawable);
            return this;
        }

        public Drawable getIcon() {
            return iconDrawable;
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return customView;
        }

        public void select() {
            selectTab(this);
        }
    }

    /** Turns the pager to the selected tab's page. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /** Selects the tab of the page the pager turned to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Does nothing in this stub. The library's listener moves the tab indicator along with the
         * scroll.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != tabLayout.selected)
                tab.select();
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Tabs share the width; the first one added is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null)
            tab.select();
    }

    /**
     * An index out of range throws here, while the design library returns null.
     */
    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (OnTabSelectedListener listener : listeners)
                listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (old != null)
            for (OnTabSelectedListener listener : listeners)
                listener.onTabUnselected(old);
        for (OnTabSelectedListener listener : listeners)
            listener.onTabSelected(tab);
    }
}
