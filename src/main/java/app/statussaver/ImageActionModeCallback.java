/*
 * Runs the contextual action mode used to select images in ImageFragment2. It inflates the delete
 * menu and dispatches the share, forward, delete and select-all items, then resets the fragment's
 * selection when the mode ends. Share and forward both pass selectedPaths to
 * owner.utils.shareFiles and then close the mode. Delete only opens a confirmation dialog:
 * ImageDeleteListener starts the removal, and ImageDeleteCancelListener just finishes the mode.
 * The callback reads and writes the fragment's public fields (selectedPaths, displayedPaths,
 * actionMode, adapter) and its static actionModeActive flag directly.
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
import android.widget.Button;

import core.common.ui.helpers.MessageHelper;

import mibevan.Statussaver.statusdownloader.R;

import java.util.ArrayList;

public class ImageActionModeCallback implements ActionMode.Callback {

    public final ImageFragment2 owner;

    public ImageActionModeCallback(ImageFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework that the menu was not changed, so it is not prepared
        // again.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        AlertDialog.Builder builder;
        switch (item.getItemId()) {
            case R.id.sharefiles:
                owner.utils.shareFiles(owner.selectedPaths, owner.getContext());
                ImageFragment2.closeActionMode(owner);
                return true;
            // Forward is handled exactly like sharefiles: the same share call runs, then the mode
            // is closed.
            case R.id.forward:
                owner.utils.shareFiles(owner.selectedPaths, owner.getContext());
                ImageFragment2.closeActionMode(owner);
                return true;
            case R.id.delete:
                // API 21 and later get the Material light alert theme; older releases use the
                // default dialog theme.
                if ((Build.VERSION.SDK_INT >= 21))
                    builder = new AlertDialog.Builder(owner.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                else
                    builder = new AlertDialog.Builder(owner.getContext());
                builder.setTitle(Html.fromHtml(""))
                        .setMessage("Do you want to delete selected image files?")
                        .setPositiveButton("Yes", new ImageDeleteListener(this))
                        .setNegativeButton(android.R.string.no, new ImageDeleteCancelListener(this));
                AlertDialog alerts = builder.create();
                alerts.show();
                // The back key can dismiss the dialog, but a tap outside it cannot.
                alerts.setCancelable(true);
                alerts.setCanceledOnTouchOutside(false);
                // getButton returns the buttons only after show() has built the dialog's views, so
                // the recolouring must stay below alerts.show().
                Button no = alerts.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button yes = alerts.getButton(DialogInterface.BUTTON_POSITIVE);
                no.setTextColor(owner.getResources().getColor(R.color.back_Green));
                yes.setTextColor(owner.getResources().getColor(R.color.back_Green));

                return true;
            case R.id.select_all:
                if (owner.actionMode != null) {
                    // Adds each displayed path that is not already selected, so repeated
                    // select-all taps add no duplicates. Example: displayed [a, b, c] with
                    // selected [b] gives [b, a, c].
                    for (int i = 0; i < owner.displayedPaths.size(); i++) {
                        if (!owner.selectedPaths.contains(owner.displayedPaths.get(i)))
                            owner.selectedPaths.add(owner.displayedPaths.get(i));
                    }

                    // The title is built from the displayed count after everything has been added;
                    // it is left blank only when nothing is selected.
                    if (owner.selectedPaths.size() > 0)
                        owner.actionMode.setTitle(MessageHelper.newBuilder("").append(owner.displayedPaths
                                .size())
                                .toString());
                    else
                        owner.actionMode.setTitle("");

                    // refreshFiles redraws the grid so that the newly selected items are shown.
                    owner.refreshFiles();
                }
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends: a dialog button, the delete task or a share. Clearing the
        // static flag lets the next long press start a new mode.
        owner.actionMode = null;
        ImageFragment2.actionModeActive = false;
        // The list is replaced rather than cleared, and the next line hands the new instance to
        // the adapter so both share the same list.
        owner.selectedPaths = new ArrayList<>();
        owner.adapter.savedNames = owner.selectedPaths;
        owner.adapter.fileNames = owner.displayedPaths;
        owner.adapter.notifyDataSetChanged();
    }
}
