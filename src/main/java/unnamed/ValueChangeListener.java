/*
 * Has a single method, so a lambda can serve as the listener.
 */
package unnamed;

/**
 * Told the index a WheelView settled on.
 */
public interface ValueChangeListener {
    void onValueChanged(int index);
}
