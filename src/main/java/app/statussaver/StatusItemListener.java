/*
 * Handles touches on the video grid. Taps toggle an item only in selection mode. A long press on
 * the visible fragment first starts the action mode with a new, empty selection list.
 */
package app.statussaver;

import android.view.View;

import app.touch.RecyclerTouchListener;

import java.util.ArrayList;

public class StatusItemListener implements RecyclerTouchListener.OnItemClickListener {

    public final VideoFragment2 owner;

    public StatusItemListener(VideoFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (VideoFragment2.actionModeActive)
            owner.toggleSelection(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (!VideoFragment2.actionModeActive && owner.userVisible) {
            owner.selectedPaths = new ArrayList();
            VideoFragment2.actionModeActive = true;
            owner.actionMode = owner.getActivity()
                    .startActionMode(owner.actionCallback);
        }
        // This also runs when the mode was already active, so a long press then toggles the item
        // like a tap.
        owner.toggleSelection(position);

    }
}
