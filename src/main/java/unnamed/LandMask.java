/*
 * Returns true only when both coordinates fall inside fixed inclusive ranges, so points exactly on
 * an edge count as inside.
 */
package unnamed;

/**
 * Whether a point lies in the area where map coordinates are shifted (mainland China's bounding
 * box).
 */
public final class LandMask {
    public static boolean isLand(double latitude, double longitude) {
        return longitude >= 72.004 && longitude <= 137.8347 && latitude >= 0.8293 && latitude <= 55.8271;
    }
}
