package unnamed;

/**
 * A two-value predicate; its callers compare through Preconditions.equalsSafe, so it declares no
 * method.
 */
public interface BiPredicate<T1, T2> {
}
