/*
 * Touch handler for the video grid. A tap toggles a row only while the static actionModeActive
 * flag is on. A long press turns selection mode on when it is off and the fragment is visible,
 * then toggles the pressed row.
 */
package app.statussaver;

import android.view.View;

import app.touch.RecyclerTouchListener;

import java.util.ArrayList;

public class BusinessItemListener implements RecyclerTouchListener.OnItemClickListener {
    public final BusVideoFragment owner;

    public BusinessItemListener(BusVideoFragment busVideoFragment) {
        this.owner = busVideoFragment;
    }

    public void onItemClick(View view, int i) {
        if (BusVideoFragment.actionModeActive) {
            this.owner.toggleSelection(i);
        }
    }

    public void onItemLongClick(View view, int i) {
        if (!BusVideoFragment.actionModeActive && BusVideoFragment.isVisibleToUser(this.owner)) {
            // A fresh selection list and the flag are set before startActionMode, so the toggle
            // below has a list to add to.
            this.owner.selectedPaths = new ArrayList();
            BusVideoFragment.actionModeActive = true;
            this.owner.actionMode = this.owner.getActivity().startActionMode(BusVideoFragment.getActionCallback(this.owner));
        }
        // This runs even when selection mode was already on, so a long press then acts like a tap.
        this.owner.toggleSelection(i);
    }
}
