/*
 * Compares keys with the arguments swapped, so levels -40 and -70 sort with -40 first;
 * Integer.compare avoids the overflow of subtraction.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders access points by signal level, strongest first.
 */
public final class EntryComparator implements Comparator<ListEntry> {
    @Override
    public int compare(ListEntry a, ListEntry b) {
        return Integer.compare(b.key, a.key);
    }
}
