package unnamed;

/**
 * Something the list calls back when it reaches its end.
 */
public interface LoadMoreCallback {
}
