package unnamed;

import java.util.Comparator;

public final class ReverseFieldComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        // Sorts entries by key (the signal level), highest first, by swapping the operands.
        return ((ListEntry) rhs).key - ((ListEntry) lhs).key;
    }
}
