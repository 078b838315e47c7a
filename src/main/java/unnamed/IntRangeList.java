/*
 * Treats the inclusive range min..max as a list: min 1 and max 12 give 12 items, and getItem(0) is
 * 1. Out-of-range positions give 0. indexOf(5) gives 4, and a null or non-Integer target gives -1.
 */
package unnamed;

public final class IntRangeList implements ItemSource {
    public final int min;
    public final int max;

    public IntRangeList(final int min, final int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= getItemsCount()) {
            return 0;
        }
        return min + position;
    }

    @Override
    public int indexOf(Object target) {
        try {
            final int current = (int) target;
            return current - min;
        } catch (Exception e) {
            return -1;
        }
    }
}
