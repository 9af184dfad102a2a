/*
 * Compares raw Objects by casting each one to File, so a non-File argument throws
 * ClassCastException.
 */
package app.statussaver2;

import java.io.File;
import java.util.Comparator;

// Orders files newest first
public final class LastModifiedComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        long firstModified = ((File) first).lastModified();
        long secondModified = ((File) second).lastModified();
        // Comparing explicitly avoids the overflow that subtracting longs could cause. A first of
        // 2000 and a second of 1000 give -1, which puts first ahead.
        return secondModified < firstModified ? -1 : secondModified > firstModified ? 1 : 0;
    }
}
