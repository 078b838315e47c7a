/*
 * A mutable record of one location fix, with a helper that measures the distance to another fix.
 */
package unnamed;

import android.location.Location;

/**
 * A position fix of the location collector.
 */
public final class TimedFlag {
    public double latitude;
    public double longitude;
    public double altitude;
    public float bearing;
    public float accuracy;
    public float speed;
    public long time;
    public long updatedAt;

    /** Distance in metres. */
    public float distanceTo(TimedFlag other) {
        // Location.distanceBetween writes the distance into result[0] and writes bearings only
        // into a longer array, so one element is enough.
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result);
        return result[0];
    }
}
