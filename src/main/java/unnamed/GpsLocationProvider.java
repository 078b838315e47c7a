/*
 * A plain holder: one public int, no logic, starting at zero.
 */
package unnamed;

/**
 * GPS state of the location collector: how many satellites the last fix used.
 */
public final class GpsLocationProvider {
    public int satellitesUsedInFix;
}
