// Stand-in for the AMap camera update base class: the fields an update carries and the plain apply step.
package com.autonavi.amap.mapcore;

import android.graphics.Point;

import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.api.mapcore.IGLMapState;

public abstract class AbstractCameraUpdateMessage {
    public Type nowType;
    public float zoom = Float.NaN;
    public float tilt = Float.NaN;
    public float bearing = Float.NaN;
    public Point geoPoint;
    public MapConfig mapConfig;
    public LatLngBounds bounds;
    public int width;
    public int height;
    public float xPixel;
    public float yPixel;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public abstract void runCameraUpdate(IGLMapState state);

    public abstract void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage update);

    /** Writes every value this update sets (non-null point, non-NaN numbers) to the map state. */
    public void normalChange(IGLMapState state) {
        if (geoPoint != null) {
            state.setMapGeoCenter(geoPoint.x, geoPoint.y);
        }
        if (!Float.isNaN(zoom)) {
            state.setMapZoomer(zoom);
        }
        if (!Float.isNaN(bearing)) {
            state.setMapAngle(bearing);
        }
        if (!Float.isNaN(tilt)) {
            state.setCameraDegree(tilt);
        }
    }

    public enum Type {
        /**
         * Only newCameraPosition exists here; the library's enum also names other kinds of update,
         * such as zoom and scroll changes.
         */
        newCameraPosition
    }
}
