package unnamed;

/**
 * The scrolling content of the refresh layout.
 */
public interface ScrollListener {
}
