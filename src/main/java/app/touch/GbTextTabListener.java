package app.touch;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbTextTabListener extends TabLayout.i {
    public final Gb_WhatsApp app;

    public GbTextTabListener(Gb_WhatsApp app, ViewPager mViewPager) {
        super(mViewPager);
        this.app = app;
    }

    @Override
    public void b(TabLayout.f tab) {
        View view = tab.e;
        TextView txtTitle = view.findViewById(R.id.txtTabName);
        txtTitle.setTextColor(app.getResources().getColor(R.color.color_Tab_UnSelected));
        TextView txtIndicator = view.findViewById(R.id.Indicator);
        txtIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void c(TabLayout.f tab) {
        a.setCurrentItem(tab.d);
        View view = tab.e;
        TextView txtTitle = view.findViewById(R.id.txtTabName);
        txtTitle.setTextColor(app.getResources().getColor(R.color.color_Tab_Selected));
        TextView txtIndicator = view.findViewById(R.id.Indicator);
        txtIndicator.setVisibility(View.VISIBLE);
    }

}
