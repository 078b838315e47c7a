package unnamed;

/**
 * A value a ValueHolder can hold.
 */
public interface ValueSource {
}
