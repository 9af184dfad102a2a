/*
 * Drives the contextual action bar for a multi-select grid in ImageStatusFragment. The menu is
 * inflated once when the mode starts. Item clicks either open a confirmation dialog whose buttons
 * hand off to DeleteClickListener or CancelClickListener2, select every item, or share the
 * selection and close the mode. Selection lives in the fragment's selectedItems list, which this
 * class reads and replaces. When the mode ends, it resets the shared selection flag and points the
 * adapter at a fresh empty selection so no item stays highlighted.
 */
package app.statussaver;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

public class ActionModeCallback implements ActionMode.Callback {
    /**
     * Fragment whose selection lists, adapter and actionMode field this callback reads and writes;
     * the dialog listeners reach the fragment through this field.
     */
    public final ImageStatusFragment fragment;

    public ActionModeCallback(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so nothing is refreshed
        // here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.delete:
                AlertDialog.Builder builder;
                // API 21 and later gets the Material light alert theme; older devices use the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(fragment.getContext());
                }
                builder.setTitle(Html.fromHtml(""))
                        .setMessage("Do you want to delete selected image files?")
                        .setPositiveButton("Yes", new DeleteClickListener(this))
                        .setNegativeButton(android.R.string.no, new CancelClickListener2(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(false);
                // getButton is called after show(), once the dialog's buttons have been built.
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.whats_App));
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.whats_App));

                return true;

            // Both menu ids run the same block. Each item of fragment.items not already in
            // selectedItems is appended, so a second press adds nothing. The title is then set to
            // the total item count (12 items give "12"), or cleared when there are none, and every
            // row is redrawn.
            case R.id.save:
            case R.id.select_all:
                if (fragment.actionMode != null) {
                    int i= 0;
                    for (;i< fragment.items.size();i++){
                        if (!fragment.selectedItems.contains(fragment.items.get(i))) {
                            fragment.selectedItems.add(fragment.items.get(i));
                        }
                    }
                    if (fragment.selectedItems.size() > 0)
                        fragment.actionMode.setTitle(String.valueOf(fragment.items.size()));
                    else
                        fragment.actionMode.setTitle("");
                    fragment.adapter.notifyDataSetChanged();
                }
                return false;
            case R.id.sharefiles:
                // Shares the current selection, then closes the mode, which runs
                // onDestroyActionMode and clears the selection.
                fragment.helper.shareFiles(fragment.selectedItems,fragment.getContext());
                ImageStatusFragment.closeActionMode(fragment);
                return true;

            case R.id.forward:
                fragment.helper.shareFiles(fragment.selectedItems,fragment.getContext());
                ImageStatusFragment.closeActionMode(fragment);
                return true;

        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing actionMode and the static selectionMode lets the next long press in
        // ItemClickListener start a new mode.
        fragment.actionMode = null;
        ImageStatusFragment.selectionMode = false;
        // A new list is assigned rather than clearing the old one, and the adapter gets that same
        // instance, so later toggles in the fragment show up in the adapter.
        fragment.selectedItems = new ArrayList<>();
        fragment.adapter.savedNames = fragment.selectedItems;
        fragment.adapter.fileNames = fragment.items;
        fragment.adapter.notifyDataSetChanged();

    }
}
