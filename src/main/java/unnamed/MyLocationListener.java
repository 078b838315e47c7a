/*
 * Receives location updates from the map's location source and remembers the latest one. It draws
 * that location on the map's my-location overlay only while the layer is enabled.
 */
package unnamed;

import android.location.Location;

import com.amap.api.maps.LocationSource;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

/**
 * 监听定位图层位置变化的listener
 */
public final class MyLocationListener implements LocationSource.OnLocationChangedListener {

    public final IAMapDelegate map;
    public Location lastLocation;

    public MyLocationListener(IAMapDelegate sourceMap) {
        map = sourceMap;
    }

    /**
     * 定位图层位置变化的回调
     */
    @Override
    final public void onLocationChanged(Location location) {
        // Stored before the check, so the last location is kept even when the layer is off or
        // drawing fails.
        lastLocation = location;
        try {
            if (map.isMyLocationEnabled()) {
                map.showMyLocationOverlay(location);
            }
        } catch (Throwable e) {
            CrashReporter.logError(e, "AMapOnLocationChangedListener", "onLocationChanged");
            e.printStackTrace();
        }
    }
}
