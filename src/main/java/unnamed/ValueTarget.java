package unnamed;

/**
 * Joins IndexedConverter and kz into one type and adds no members.
 */
public interface ValueTarget<T> extends IndexedConverter<T>, kz {
}
