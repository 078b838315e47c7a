/*
 * Holds only the RefreshableView field and defines no behavior of its own.
 */
package unnamed;

/**
 * A hand-order selection holder; its click asks the listener to redraw (ClickHandler5 case 16).
 */
public final class SelectHandHolder {
    public RefreshableView listener;
}
