/*
 * Action-mode menu for the items selected in BusVideoFragment. Delete opens a confirmation dialog
 * whose buttons hand off to ConfirmDeleteListener or ImageFinishActionModeListener. Select all
 * adds every shown path to selectedPaths. Share and forward both pass selectedPaths to the
 * AdManager helper and then end the mode through finishActionMode. When the mode ends, the
 * callback clears actionModeActive and gives the fragment a new empty selectedPaths list, which
 * the adapter is rebound to.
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

public class VideoSelectionCallback implements ActionMode.Callback {
    public final BusVideoFragment fragment;

    public VideoSelectionCallback(BusVideoFragment fragment) {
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
                        .setPositiveButton("Yes", new ConfirmDeleteListener(this))
                        .setNegativeButton(android.R.string.no, new ImageFinishActionModeListener(this));

                final AlertDialog alert = builder.create();
                alert.show();
                // The back key dismisses the dialog, but a touch outside it does not.
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(false);

                // getButton returns the buttons only after show, so the colouring must come after
                // it.
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.back_Green));
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.back_Green));
                return true;
            case R.id.select_all:
                if (fragment.actionMode != null) {
                    // Only paths not already in selectedPaths are added, so pressing select all
                    // again creates no duplicates.
                    for (int i = 0; i < fragment.visiblePaths.size(); i++) {
                        if (!fragment.selectedPaths.contains(fragment.visiblePaths.get(i)))
                            fragment.selectedPaths.add(fragment.visiblePaths.get(i));
                    }
                    // The title shows the number of shown paths. For example, 4 shown with 1
                    // already selected gives a title of 4.
                    if (fragment.selectedPaths.size() > 0)
                        fragment.actionMode.setTitle("" + fragment.visiblePaths.size());
                    else
                        fragment.actionMode.setTitle("");
                    fragment.refreshAdapter();
                }
                return false;
            case R.id.sharefiles:
                fragment.helper.shareFiles(fragment.selectedPaths, fragment.getContext());
                // finishActionMode also resets the adapter's own selection after the mode ends.
                BusVideoFragment.finishActionMode(fragment);
                return true;
            case R.id.forward:
                fragment.helper.shareFiles(fragment.selectedPaths, fragment.getContext());
                BusVideoFragment.finishActionMode(fragment);
                return true;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends. Swapping in a new list and rebinding the adapter removes
        // every check mark.
        fragment.actionMode = null;
        BusVideoFragment.actionModeActive = false;
        fragment.selectedPaths = new ArrayList<>();
        fragment.adapter.savedNames = fragment.selectedPaths;
        fragment.adapter.names = fragment.visiblePaths;
        fragment.adapter.notifyDataSetChanged();
    }
}
