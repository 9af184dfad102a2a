/*
 * Opens the navigation drawer from the START edge when clicked, so the side follows the layout
 * direction: left for left-to-right, right for right-to-left.
 */
package app.touch;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import mibevan.whatsappstatus.Gb_WhatsApp;

public class GbDrawerClickListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public GbDrawerClickListener(Gb_WhatsApp app, DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        drawer.openDrawer(Gravity.START);
    }
}
