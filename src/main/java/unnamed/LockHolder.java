package unnamed;

/**
 * Lock object of the map SDK's configuration.
 */
public final class LockHolder {
}
