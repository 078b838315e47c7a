/*
 * Two-argument test whose method may throw any checked exception.
 */
package unnamed;

/**
 * A two-value predicate.
 */
public interface BiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
