package unnamed;

/**
 * The wait list screen as its adapter's callback; row taps reach it through the click handlers.
 */
public interface WaitListCallback {
}
