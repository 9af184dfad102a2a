/*
 * Touch handler for the StatusFragment2 grid. A tap toggles a row only while the static
 * selectionActive flag is on. A long press turns selection on when it is off and the fragment is
 * visible, then toggles the pressed row.
 */
package app.statussaver;

import android.view.View;

import app.touch.RecyclerTouchListener;

import java.util.ArrayList;

public class ImageItemListener2 implements RecyclerTouchListener.OnItemClickListener {
    public final StatusFragment2 owner;

    public ImageItemListener2(StatusFragment2 statusFragment2) {
        this.owner = statusFragment2;
    }

    public void onItemClick(View view, int i) {
        if (StatusFragment2.selectionActive) {
            this.owner.toggleSelection(i);
        }
    }

    public void onItemLongClick(View view, int i) {
        if (!StatusFragment2.selectionActive && StatusFragment2.isUserVisible(this.owner)) {
            // A fresh selection list and the flag are set before startActionMode, so the toggle
            // below has a list to add to.
            this.owner.selectedPaths = new ArrayList();
            StatusFragment2.selectionActive = true;
            this.owner.actionMode = this.owner.getActivity().startActionMode(StatusFragment2.getActionCallback(this.owner));
        }
        // Runs in every case, so a long press during selection acts like a tap.
        this.owner.toggleSelection(i);
    }
}
