/*
 * Two constants, LOCAL and REMOTE, with no data or behaviour of their own.
 */
package unnamed;

/**
 * Where a fetcher's data comes from.
 */
public enum DataSource {
    LOCAL,
    REMOTE
}
