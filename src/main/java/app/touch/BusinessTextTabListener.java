/*
 * Marks the selected tab in BusinessWhatsApp through each tab's custom view: the title text is
 * recolored and an indicator view is shown or hidden. The superclass switches the ViewPager to the
 * chosen tab.
 */
package app.touch;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import mibevan.Statussaver.statusdownloader.R;
import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessTextTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final BusinessWhatsApp app;

    public BusinessTextTabListener(BusinessWhatsApp app, ViewPager mViewPager) {
        super(mViewPager);
        this.app = app;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Each tab must carry a custom view holding txtTabName and Indicator; a tab without one
        // makes findViewById run on null and throw.
        View view = tab.getCustomView();
        TextView txtTitle = view.findViewById(R.id.txtTabName);
        txtTitle.setTextColor(app.getResources().getColor(R.color.color_Tab_UnSelected));
        TextView txtIndicator = view.findViewById(R.id.Indicator);
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not shift
        // between states.
        txtIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        View view = tab.getCustomView();
        TextView txtTitle = view.findViewById(R.id.txtTabName);
        txtTitle.setTextColor(app.getResources().getColor(R.color.color_Tab_Selected));
        TextView txtIndicator = view.findViewById(R.id.Indicator);
        txtIndicator.setVisibility(View.VISIBLE);
    }

}
