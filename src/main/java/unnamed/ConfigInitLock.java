package unnamed;

/**
 * Lock of the log upload rule's setup.
 */
public final class ConfigInitLock {
}
