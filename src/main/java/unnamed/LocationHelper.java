/*
 * Keeps a Context, a LocationManager and a LocationState recording the last update time and an
 * enabled flag. The static instance field is meant to hold a shared helper; no shown code assigns
 * it.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationHelper {
    public final Context context;
    public final LocationState state = new LocationState();
    public final LocationManager locationManager;

    public static LocationHelper instance;

    public LocationHelper(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static final class LocationState {
        public long lastUpdateTime;
        public boolean enabled;
    }
}
