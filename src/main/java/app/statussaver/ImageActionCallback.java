/*
 * Drives the contextual action bar for selecting images in an ImageFragment. It inflates the
 * delete menu and routes share, forward, delete and select-all to the fragment's helper, a confirm
 * dialog and its lists. It resets the selection state when the mode ends. The fragment's
 * selectedItems and items lists are shared with its adapter, so each change is followed by an
 * adapter refresh.
 */
package app.statussaver;

import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

import core.common.ui.helpers.MessageHelper;

public class ImageActionCallback implements ActionMode.Callback {
    public final ImageFragment fragment;

    public ImageActionCallback( ImageFragment fragment) {
        super();
        this.fragment = fragment;

    }
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_delete, menu);
        return  true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so it is not prepared
        // again after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.sharefiles:
                fragment.helper.shareFiles(fragment.selectedItems, fragment.getContext());
                // finishActionMode ends the mode and clears the adapter's selection once
                // shareFiles returns.
                ImageFragment.finishActionMode(fragment);
                return true;
            case R.id.delete: {

                AlertDialog.Builder alertDialogBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                else
                    alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
                alertDialogBuilder.setTitle(Html.fromHtml(""));
                alertDialogBuilder.setMessage("Do you want to delete selected image files?")
                        .setPositiveButton("Yes", new DeleteStatusListener(this))
                        .setNegativeButton(android.R.string.no, new ActionCancelListener(this));
                AlertDialog alertDialog = alertDialogBuilder.create();
                // The dialog is shown before its buttons are coloured because AlertDialog creates
                // its buttons only on show, and getButton would return null earlier. Back
                // dismisses it, but a touch outside does not.
                alertDialog.show();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.gb_whats_App));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.gb_whats_App));
                return true;
            }
            case R.id.forward: {
                fragment.helper.shareFiles(fragment.selectedItems, fragment.getContext());
                ImageFragment.finishActionMode(fragment);
                return true;
            }
            case R.id.select_all: {
                String title;
                if (fragment.actionMode != null) {
                    // Adds every listed path not yet selected, so repeated select-all adds no
                    // duplicates. For example, 5 items with 2 selected adds 3, and the title
                    // becomes 5, the total item count.
                    for (int i = 0; i < fragment.items.size(); i++) {
                        if (!fragment.selectedItems.contains(fragment.items.get(i))) {
                            fragment.selectedItems.add(fragment.items.get(i));
                        }
                    }
                    ActionMode actionMode = fragment.actionMode;
                    if (fragment.selectedItems.size() > 0) {
                        title = MessageHelper.newBuilder("").append(fragment.items.size()).toString();
                    } else {
                        title = "";
                    }
                    actionMode.setTitle(title);
                    fragment.refreshAdapter();
                }
                // Select-all reports the click as not handled, while every other branch returns
                // true.
                return false;
            }
            default:
                return true;
        }

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        fragment.actionMode = null;
        ImageFragment.selectionActive = false;
        // A fresh list replaces the old one instead of clearing it, and the adapter is pointed at
        // it, so notifyDataSetChanged redraws every cell without a highlight.
        fragment.selectedItems = new ArrayList<>();
        fragment.adapter.savedNames = fragment.selectedItems;
        fragment.adapter.fileNames = fragment.items;
        fragment.adapter.notifyDataSetChanged();
    }
}
