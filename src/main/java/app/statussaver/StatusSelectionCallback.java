/*
 * Action-mode menu for the items selected in VideoFragment. Delete opens a confirmation dialog
 * whose buttons hand off to DeleteConfirmListener or CancelClickListener. Select all adds every
 * shown path to the selection. Share and forward both pass the selection to the AdManager helper
 * and then end the mode. When the mode ends, the callback clears the static flag and gives the
 * fragment a new empty selection list, which the adapter is rebound to.
 */
package app.statussaver;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

public class StatusSelectionCallback implements ActionMode.Callback {
    public final VideoFragment fragment;

    public StatusSelectionCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater menuInflater = mode.getMenuInflater();
        menuInflater.inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the platform that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.delete:
                final AlertDialog.Builder builder;
                // On API 21 and later, the Material light alert theme is used.
                if (Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(fragment.getContext());
                }
                builder.setTitle(Html.fromHtml(""))
                        .setMessage("Do you want to delete selected video files?")
                        .setPositiveButton("Yes", new DeleteConfirmListener(this))
                        .setNegativeButton(android.R.string.no, new CancelClickListener(this));

                final AlertDialog alert = builder.create();
                alert.show();
                // The back key dismisses the dialog, but a touch outside it does not.
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(false);

                // getButton returns the buttons only after show, so the colouring must come after
                // it.
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.whats_App));
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.whats_App));
                return true;
            case R.id.select_all:
                if (fragment.actionMode != null) {
                    // Only paths not already selected are added, so pressing select all again
                    // creates no duplicates.
                    for (int i = 0; i < fragment.items.size(); i++) {
                        if (!fragment.selectedItems.contains(fragment.items.get(i)))
                            fragment.selectedItems.add(fragment.items.get(i));
                    }
                    // The title shows the number of shown items. For example, with 5 shown and 2
                    // already selected, the title becomes 5.
                    if (fragment.selectedItems.size() > 0)
                        fragment.actionMode.setTitle("" + fragment.items.size());
                    else
                        fragment.actionMode.setTitle("");
                    fragment.refreshAdapter();
                }
                return false;
            case R.id.sharefiles:
                fragment.helper.shareFiles(fragment.selectedItems, fragment.getContext());
                VideoFragment.finishActionMode(fragment);
                return true;
            case R.id.forward:
                fragment.helper.shareFiles(fragment.selectedItems, fragment.getContext());
                VideoFragment.finishActionMode(fragment);
                return true;
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends. Swapping in a new list and rebinding the adapter removes
        // every check mark.
        fragment.actionMode = null;
        VideoFragment.selectionActive = false;
        fragment.selectedItems = new ArrayList<>();
        fragment.adapter.savedNames = fragment.selectedItems;
        fragment.adapter.names = fragment.items;
        fragment.adapter.notifyDataSetChanged();
    }
}
