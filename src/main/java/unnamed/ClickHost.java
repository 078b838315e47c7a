/*
 * A single callback with no arguments; the implementing screen decides what a tap does.
 */
package unnamed;

/**
 * A screen whose tap is handled by its own handleClick (ContextMenuClickListener case 0).
 */
public interface ClickHost {
    void handleClick();
}
