package app.status.gallery;

import android.util.SparseBooleanArray;

/**
 * The selection shared by the grid adapters; their resetSelection / clearSelection empty it.
 */
public class SelectionManager {
    /**
     * Static, so every adapter reads and clears the one shared selection.
     */
    public static SparseBooleanArray selection = new SparseBooleanArray();

    public static void clear() {
        selection.clear();
    }

    public static void clearSelection() {
        clear();
    }
}
