/*
 * Asks for confirmation before deleting a business viewer page's file. Yes hands off to
 * DeleteConfirmListener, and No goes to a listener that does nothing.
 */
package app.status.gallery;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

public class DeleteClickListener2 implements View.OnClickListener {

    public final BusinessPagerAdapter adapter;
    /**
     * Page position captured when the page was built, which DeleteConfirmListener reads to find
     * the file.
     */
    public final int position;

    public DeleteClickListener2(BusinessPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        (Build.VERSION.SDK_INT >= 21 ? new AlertDialog.Builder(adapter.context, android.R.style.Theme_Material_Light_Dialog_Alert) : new AlertDialog.Builder(adapter.context)).setMessage("Delete?").setPositiveButton("Yes", new DeleteConfirmListener(this)).setNegativeButton("No", new CancelClickListener(this)).show();
    }
}
