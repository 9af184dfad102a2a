/*
 * Opens MainActivity's navigation drawer from the START edge on click, which resolves to the left
 * or right side according to layout direction.
 */
package app.touch;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import mibevan.whatsappstatus.MainActivity;

public class MainDrawerClickListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public MainDrawerClickListener(MainActivity activity, DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        drawer.openDrawer(Gravity.START);
    }
}
