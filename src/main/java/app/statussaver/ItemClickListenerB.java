/*
 * Routes grid taps for BusinessStatusFragment. A plain tap toggles an item only in selection mode.
 * A long press while the page is visible and no selection is active resets selectedItems, sets the
 * static flag and starts the action mode from the owner's callback, then toggles the pressed item.
 */
package app.statussaver;

import android.view.View;

import app.touch.RecyclerTouchListener;

import java.util.ArrayList;

public class ItemClickListenerB implements RecyclerTouchListener.OnItemClickListener {
    public final BusinessStatusFragment owner;

    public ItemClickListenerB(BusinessStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (BusinessStatusFragment.selectionMode) {
            owner.toggleSelection(pos);
        }
    }

    @Override
    public void onItemLongClick(View v, int pos) {
        if (!BusinessStatusFragment.selectionMode&&BusinessStatusFragment.isUserVisible(owner)) {
            owner.selectedItems = new ArrayList<>();
            BusinessStatusFragment.selectionMode = true;
            owner.actionMode = owner.getActivity().startActionMode(BusinessStatusFragment.getActionCallback(owner));
        }
        // Runs even when a selection is already active, so a long press on a selected item
        // unselects it.
        owner.toggleSelection(pos);
    }
}
