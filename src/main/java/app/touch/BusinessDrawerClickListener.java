/*
 * Opens the navigation drawer on click from the START edge, which is the left side in
 * left-to-right layouts and the right side in right-to-left ones.
 */
package app.touch;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import mibevan.whatsappstatus.BusinessWhatsApp;

public class BusinessDrawerClickListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public BusinessDrawerClickListener(BusinessWhatsApp app, DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        drawer.openDrawer(Gravity.START);
    }
}
