package app.touch;

import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import android.support.v4.content.ContextCompat;
import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbTabListener extends TabLayout.i {
    public final Gb_WhatsApp app;

    public GbTabListener(Gb_WhatsApp app, ViewPager mViewPager) {
        super(mViewPager);
        this.app = app;
    }

    @Override
    public void b(TabLayout.f tab) {
        int color = ContextCompat.getColor(app.getApplicationContext(), R.color.color_Tab_UnSelected);
        if (tab.a != null) {
            tab.a.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void c(TabLayout.f tab) {
        a.setCurrentItem(tab.d);
        int color = ContextCompat.getColor(app.getApplicationContext(), R.color.color_Tab_Selected);
        if (tab.a != null) {
            tab.a.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

}
