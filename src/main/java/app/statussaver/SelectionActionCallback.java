/*
 * Drives the contextual action bar shown while status items are selected. It inflates the delete
 * menu and routes each item to a delete confirmation dialog, to sharing the selected paths, or to
 * select-all. It reads and writes the owning fragment's selectedPaths, displayedPaths and
 * actionMode. When the mode is destroyed, it resets the selection and points the adapter at the
 * new lists.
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

public class SelectionActionCallback implements ActionMode.Callback {

    public final StatusFragment2 fragment;

    public SelectionActionCallback(StatusFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_delete, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.delete:
                AlertDialog.Builder alertDialogBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
                }

                alertDialogBuilder.setTitle(Html.fromHtml(""));
                // The Yes and No handlers each receive this callback so they can reach the
                // fragment.
                alertDialogBuilder.setMessage("Do you want to delete selected files?").setPositiveButton("Yes", new BusinessDeleteConfirmListener(this))
                        .setNegativeButton(android.R.string.no, new FinishActionModeListener(this));

                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                // Back dismisses the dialog but a touch outside does not. Both settings are
                // applied after show().
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(false);
                // getButton only returns the buttons once the dialog is shown, so the colours are
                // set last.
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.whats_App));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.whats_App));

                return true;

            // Share and forward do the same thing: share the selected paths, then end selection
            // mode.
            case R.id.sharefiles:
                fragment.helper.shareFiles(fragment.selectedPaths, fragment.getContext());
                StatusFragment2.finishActionMode(fragment);

                return true;

            case R.id.forward:
                fragment.helper.shareFiles(fragment.selectedPaths, fragment.getContext());
                StatusFragment2.finishActionMode(fragment);

                return true;

            case R.id.select_all:
                if (fragment.actionMode != null) {
                    // Only paths not already selected are added, so repeated select-all adds no
                    // duplicates.
                    for (int i = 0; i < fragment.displayedPaths.size(); i++) {
                        if (!fragment.selectedPaths.contains(fragment.displayedPaths.get(i))) {
                            fragment.selectedPaths.add(fragment.displayedPaths.get(i));
                        }
                    }
                    // The title shows the number of displayed paths, not the number newly added.
                    // For example, 5 displayed with 2 already selected gives 5.
                    if (fragment.selectedPaths.size() > 0) {
                        fragment.actionMode.setTitle("" + fragment.displayedPaths.size());
                    } else {
                        fragment.actionMode.setTitle("");
                    }
                    fragment.refreshSelection();
                }
                // select_all breaks to return false, even when no mode is active. Every other item
                // returns true.
                break;

            default:
                return true;
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // selectedPaths is replaced with a new empty list rather than cleared, so any holder of
        // the old list keeps its contents.
        fragment.actionMode = null;
        StatusFragment2.selectionActive = false;
        fragment.selectedPaths = new ArrayList<>();
        // The adapter is pointed at the new empty list so it stops drawing the old selection.
        fragment.adapter.savedNames = fragment.selectedPaths;
        fragment.adapter.fileNames = fragment.displayedPaths;
        fragment.adapter.notifyDataSetChanged();
    }
}
