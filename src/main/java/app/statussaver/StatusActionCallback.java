/*
 * Drives the contextual action bar for selecting statuses in a StatusFragment, working on
 * selectedPaths and allPaths. Delete opens a confirm dialog: its Yes button runs DeleteFilesTask2
 * through DeleteConfirmListener2, and its No button finishes the mode. Share and forward hand
 * selectedPaths to fileUtils and then call StatusFragment.clearSelection. The end of the mode
 * resets the static inSelection flag and the adapter's lists.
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

public class StatusActionCallback implements ActionMode.Callback {
    public final StatusFragment fragment;

    public StatusActionCallback( StatusFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False means the menu is not prepared again after onCreateActionMode.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete: {
                AlertDialog.Builder alertDialogBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
                }
                alertDialogBuilder.setTitle(Html.fromHtml(""));
                alertDialogBuilder.setMessage("Do you want to delete selected image files?")
                        .setPositiveButton("Yes", new DeleteConfirmListener2(this))
                        .setNegativeButton(android.R.string.no, new CancelDialogListener(this));
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show must come before getButton, since the dialog's buttons exist only once it
                // is shown. Back cancels it, but an outside touch does not.
                alertDialog.show();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.gb_whats_App));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.gb_whats_App));
                return true;
            }
            case R.id.forward: {
                // The forward and sharefiles items do the same work.
                fragment.fileUtils.shareFiles(fragment.selectedPaths, fragment.getContext());
                StatusFragment.clearSelection(fragment);
                return true;
            }
            case R.id.select_all: {
                if (fragment.actionMode != null) {
                    // Only paths not already selected are added, so repeated select-all gives no
                    // duplicates. The title is then allPaths.size(); for example, 8 paths with 3
                    // selected ends with 8 selected and title 8.
                    for (int i = 0; i < fragment.allPaths.size(); i++) {
                        if (!fragment.selectedPaths.contains(fragment.allPaths.get(i))) {
                            fragment.selectedPaths.add(fragment.allPaths.get(i));
                        }
                    }
                    ActionMode actionMode = fragment.actionMode;
                    String title = "";
                    if (fragment.selectedPaths.size() > 0) {
                        title = MessageHelper.newBuilder(title).append(fragment.allPaths.size()).toString();
                    }
                    actionMode.setTitle(title);
                    fragment.refreshAdapter();
                }
                // Select-all returns false, while the other handled items return true.
                return false;
            }
            case R.id.sharefiles: {
                fragment.fileUtils.shareFiles(fragment.selectedPaths, fragment.getContext());
                StatusFragment.clearSelection(fragment);
                return true;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        fragment.actionMode = null;
        StatusFragment.inSelection = false;
        // selectedPaths is replaced, not cleared, and handed to the adapter with allPaths so
        // notifyDataSetChanged redraws every cell unselected. The long-press handler also creates
        // a fresh list before starting a mode.
        fragment.selectedPaths = new ArrayList<>();
        fragment.adapter.savedNames = fragment.selectedPaths;
        fragment.adapter.names = fragment.allPaths;
        fragment.adapter.notifyDataSetChanged();
    }
}
