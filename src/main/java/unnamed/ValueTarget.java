package unnamed;

/**
 * Joins IndexedConverter and Disposable into one type and adds no members.
 */
public interface ValueTarget<T> extends IndexedConverter<T>, Disposable {
}
