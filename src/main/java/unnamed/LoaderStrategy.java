/*
 * Chooses between caching the source data, the transformed result, or nothing.
 */
package unnamed;

/**
 * Which form of a resource an encoder writes to the disk cache.
 */
public enum LoaderStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
