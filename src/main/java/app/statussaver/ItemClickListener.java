/*
 * Routes grid taps for ImageStatusFragment. A plain tap toggles an item only while the static
 * selection mode is on. A long press, if no selection is active and the page is visible, starts a
 * fresh selection list and action mode, then toggles the pressed item so it becomes the first one
 * selected.
 */
package app.statussaver;

import android.view.View;

import app.touch.RecyclerTouchListener;

import java.util.ArrayList;

public class ItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final ImageStatusFragment fragment;

    public ItemClickListener(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (ImageStatusFragment.selectionMode) {
            fragment.toggleSelection(pos);
        }
    }

    @Override
    public void onItemLongClick(View v, int pos) {
        if (!ImageStatusFragment.selectionMode&&ImageStatusFragment.isUserVisible(fragment)) {
            fragment.selectedItems = new ArrayList<>();
            // The flag is set before startActionMode, so later plain taps go to toggleSelection.
            ImageStatusFragment.selectionMode = true;
            fragment.actionMode = fragment.getActivity().startActionMode(ImageStatusFragment.getActionCallback(fragment));
        }
        fragment.toggleSelection(pos);
    }
}
