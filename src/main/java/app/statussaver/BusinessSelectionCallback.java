/*
 * Drives the contextual action bar of BusinessStatusFragment while files are selected. Delete asks
 * for confirmation and passes a Yes to ImageDeleteConfirmListener. Forward and share hand
 * selectedItems to the fragment's AdManager and close the mode. Select all adds every item that is
 * not yet selected. onDestroyActionMode resets the fragment's selection state so the grid shows no
 * marks.
 */
package app.statussaver;

import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

public class BusinessSelectionCallback implements ActionMode.Callback {
    public final BusinessStatusFragment owner;

    public BusinessSelectionCallback(BusinessStatusFragment owner) {
        this.owner = owner;
    }

    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu needs no update.
        return false;
    }

    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        AlertDialog.Builder builder;
        switch (menuItem.getItemId()) {
            case R.id.delete:
                // API 21 and later get the Material light alert theme; older versions use the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(this.owner.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(this.owner.getContext());
                }
                // Yes starts the delete through ImageDeleteConfirmListener, and the negative
                // button goes to CancelClickListenerB.
                builder.setTitle(Html.fromHtml("")).setMessage("Do you want to delete selected files?").setPositiveButton("Yes", new ImageDeleteConfirmListener(this)).setNegativeButton(android.R.string.no, new CancelClickListenerB(this));
                AlertDialog create = builder.create();
                create.show();
                // Back closes the dialog, but a touch outside it does not.
                create.setCancelable(true);
                create.setCanceledOnTouchOutside(false);
                // Button colours are set after show(), because the buttons exist only once the
                // dialog is shown.
                create.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.owner.getResources().getColor(R.color.back_Green));
                create.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.owner.getResources().getColor(R.color.back_Green));
                return true;
            // Forward and sharefiles do the same thing: share the selection, then close the action
            // mode.
            case R.id.forward:
                this.owner.helper.shareFiles(this.owner.selectedItems, this.owner.getContext());
                BusinessStatusFragment.closeActionMode(this.owner);
                return true;
            case R.id.select_all:
                if (this.owner.actionMode != null) {
                    for (int i = 0; i < this.owner.items.size(); i++) {
                        // The contains check keeps the selection free of duplicates; with 5 items
                        // and 2 selected, 3 are added.
                        if (!this.owner.selectedItems.contains(this.owner.items.get(i))) {
                            this.owner.selectedItems.add(this.owner.items.get(i));
                        }
                    }
                    if (this.owner.selectedItems.size() > 0) {
                        // The title is the total item count, which equals the selection size once
                        // every item is in it.
                        this.owner.actionMode.setTitle(new StringBuilder().append(this.owner.items.size()).toString());
                    } else {
                        this.owner.actionMode.setTitle("");
                    }
                    this.owner.updateAdapter();
                }
                // Unlike the other cases, this one returns false, which reports the click as not
                // handled.
                return false;
            case R.id.sharefiles:
                this.owner.helper.shareFiles(this.owner.selectedItems, this.owner.getContext());
                BusinessStatusFragment.closeActionMode(this.owner);
                return true;
            default:
                return true;
        }
    }

    public void onDestroyActionMode(ActionMode actionMode) {
        this.owner.actionMode = null;
        // Clears the static selectionMode flag, which every instance of the fragment shares.
        BusinessStatusFragment.selectionMode = false;
        // A new empty list replaces selectedItems instead of clearing it, and the adapter is then
        // pointed at that list.
        this.owner.selectedItems = new ArrayList();
        this.owner.adapter.savedNames = this.owner.selectedItems;
        this.owner.adapter.fileNames = this.owner.items;
        this.owner.adapter.notifyDataSetChanged();
    }
}
