package app.statussaver2;

import java.io.File;
import java.util.Comparator;

// Orders files newest first
public final class LastModifiedComparator implements Comparator {
    /**
     * Returns negative when the first file is newer, so sorting puts the newest first.
     */
    @Override
    public int compare(Object obj, Object obj2) {
        long l = ((File) obj).lastModified();
        long l2 = ((File) obj2).lastModified();
        // Comparing instead of subtracting avoids overflow when the long difference is cast to
        // int.
        return l2 < l ? -1 : l2 > l ? 1 : 0;
    }
}
