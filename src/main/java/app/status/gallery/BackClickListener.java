/*
 * Handles the back control on a business viewer page by casting the pager adapter's context to the
 * business viewer activity and calling its back handling.
 */
package app.status.gallery;

import android.view.View;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class BackClickListener implements View.OnClickListener {

    public final BusinessPagerAdapter adapter;

    public BackClickListener(BusinessPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ViewActivityBusiness) adapter.context).onBackPressed();
    }
}
