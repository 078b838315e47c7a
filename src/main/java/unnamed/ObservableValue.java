/*
 * Predicate over values of type T, where true drops the value.
 */
package unnamed;

/**
 * Album filter: true means the value is filtered out.
 */
public interface ObservableValue<T> {
    boolean filter(T value);
}
