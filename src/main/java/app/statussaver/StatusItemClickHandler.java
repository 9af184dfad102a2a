/*
 * Routes grid touches for a StatusFragment. Taps toggle an item only while selection is active; a
 * long press may first open the selection action mode and then toggles the pressed item.
 */
package app.statussaver;

import android.view.View;

import java.util.ArrayList;

import app.touch.RecyclerTouchListener;

public class StatusItemClickHandler implements RecyclerTouchListener.OnItemClickListener {
    public final StatusFragment fragment;
    public StatusItemClickHandler( StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (StatusFragment.inSelection) {
            fragment.toggleSelection(position);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (!StatusFragment.inSelection && StatusFragment.isSelecting(fragment)) {
            // A fresh selection list, the static flag and the stored action mode are all set
            // before the toggle below runs.
            fragment.selectedPaths = new ArrayList<>();
            StatusFragment.inSelection = true;
            fragment.actionMode = fragment.getActivity().startActionMode(StatusFragment.getCallback(fragment));

        }
        fragment.toggleSelection(position);

    }

}
