/*
 * Grid touch handler for VideoFragment. A tap toggles an item only while selection is active. A
 * long press starts selection when none is active and the page is visible.
 */
package app.statussaver;

import android.view.View;

import app.touch.RecyclerTouchListener;

import java.util.ArrayList;

public class VideoItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final VideoFragment fragment;

    public VideoItemClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (VideoFragment.selectionActive)
            fragment.toggleSelection(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (!VideoFragment.selectionActive && VideoFragment.getUserVisible(fragment)) {
            // A new empty list is set before the mode starts, so no earlier selection carries
            // over.
            fragment.selectedItems = new ArrayList<>();
            VideoFragment.selectionActive = true;
            fragment.actionMode = fragment.getActivity().startActionMode(VideoFragment.getActionCallback(fragment));
        }
        // The long-pressed item is toggled in either case, so it becomes the first selection of a
        // new mode.
        fragment.toggleSelection(position);
    }
}
