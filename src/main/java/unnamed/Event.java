package unnamed;

/**
 * A signal of a sequence; only used as a type argument.
 */
public final class Event<T> {
}
