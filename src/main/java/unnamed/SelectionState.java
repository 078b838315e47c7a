/*
 * Mutable holder for a single selected flag, false until set.
 */
package unnamed;

public final class SelectionState {
    public boolean selected;
}
