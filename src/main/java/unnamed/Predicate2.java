/*
 * A one-method test on a value, where the test may throw any checked Exception.
 */
package unnamed;

public interface Predicate2<T> {
    boolean test(T t) throws Exception;
}
