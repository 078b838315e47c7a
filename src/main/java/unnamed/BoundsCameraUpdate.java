/*
 * Fits the map camera to a bounding box: a zoom level and center are computed from the bounds, the
 * view size and the padding, then applied to the map state with tilt and rotation reset to zero.
 * Merging with another update does nothing.
 */
package unnamed;

import android.util.Pair;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;

public final class BoundsCameraUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void runCameraUpdate(IGLMapState iGLMapState) {
        // Each padding is raised to at least 1 before use, so a zero or negative padding becomes
        // 1.
        Pair<Float, IPoint> mapParamsFromBounds = MapCameraUtils.calculateZoomAndCenter(mapConfig,
                Math.max(paddingLeft, 1), Math.max(paddingRight, 1), Math.max(paddingTop, 1),
                Math.max(paddingBottom, 1), bounds, width, height);

        // A null result leaves the map state unchanged.
        if (mapParamsFromBounds == null) {
            return;
        }

        iGLMapState.setMapZoomer(mapParamsFromBounds.first);
        iGLMapState.setMapGeoCenter(mapParamsFromBounds.second.x, mapParamsFromBounds.second.y);

        iGLMapState.setCameraDegree(0);
        iGLMapState.setMapAngle(0);
    }

    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage cameraUpdateMessage) {

    }
}
