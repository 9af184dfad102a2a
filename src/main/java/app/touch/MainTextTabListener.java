package app.touch;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.MainActivity;

public class MainTextTabListener extends TabLayout.i {
    public final MainActivity activity;

    public MainTextTabListener(MainActivity activity, ViewPager mViewPager) {
        super(mViewPager);
        this.activity = activity;
    }

    @Override
    public void b(TabLayout.f tab) {
        View view = tab.e;
        TextView txtTitle = view.findViewById(R.id.txtTabName);
        txtTitle.setTextColor(activity.getResources().getColor(R.color.color_Tab_UnSelected));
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
        txtTitle.setTextColor(activity.getResources().getColor(R.color.color_Tab_Selected));
        TextView txtIndicator = view.findViewById(R.id.Indicator);
        txtIndicator.setVisibility(View.VISIBLE);
    }

}
