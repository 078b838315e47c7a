/*
 * A mutable holder for one cell's readings. copy returns a shallow clone that can be kept while
 * the original goes on being updated; since every field is a primitive, the copy shares nothing
 * with it.
 */
package unnamed;

/**
 * A mobile cell seen by the location collector: its two-part key, its signal value, whether it is
 * a neighbour (secondary) cell and whether its data is usable.
 */
public class CellRecord implements Cloneable {
    public int keyHigh;
    public int keyLow;
    public int value;
    public boolean secondary;
    public boolean valid;
    public long updateTime;

    public CellRecord copy() {
        try {
            return (CellRecord) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
