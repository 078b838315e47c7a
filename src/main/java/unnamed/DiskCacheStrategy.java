/*
 * Offers a single strategy, AUTOMATIC, which DEFAULT also names.
 */
package unnamed;

/**
 * Which data a request may keep on disk. The engine keeps decoded resources in memory only.
 */
public enum DiskCacheStrategy {
    AUTOMATIC;

    public static final DiskCacheStrategy DEFAULT = AUTOMATIC;
}
