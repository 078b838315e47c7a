/*
 * Stores two mutable int slots chosen by index: 1 selects second and any other index selects
 * first, for both setValue and reset.
 */
package unnamed;

public final class IntPair {
    public int first;
    public int second;

    public final void setValue(int value, int index) {
        if (index == 1) {
            this.second = value;
        } else {
            this.first = value;
        }
    }

    public final void reset(int index) {
        if (index == 1) {
            this.second = 0;
        } else {
            this.first = 0;
        }
    }
}
