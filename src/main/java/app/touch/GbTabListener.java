/*
 * Tints tab icons in Gb_WhatsApp so the selected tab shows color_Tab_Selected and the tab being
 * left shows color_Tab_UnSelected. The superclass keeps the ViewPager on the chosen tab.
 */
package app.touch;

import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import android.support.v4.content.ContextCompat;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final Gb_WhatsApp app;

    public GbTabListener(Gb_WhatsApp app, ViewPager mViewPager) {
        super(mViewPager);
        this.app = app;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int color = ContextCompat.getColor(app.getApplicationContext(), R.color.color_Tab_UnSelected);
        if (tab.getIcon() != null) {
            // SRC_IN paints the color over the icon's opaque pixels only, preserving its outline;
            // a tab with no icon is left alone.
            tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switches the ViewPager to this tab before the icon is tinted.
        super.onTabSelected(tab);
        int color = ContextCompat.getColor(app.getApplicationContext(), R.color.color_Tab_Selected);
        if (tab.getIcon() != null) {
            tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

}
