/*
 * Camera update message for the AMap map core that applies itself through the base class's
 * normalChange and can fold its values into another update.
 */
package unnamed;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

public final class CameraUpdateChange extends AbstractCameraUpdateMessage {

    @Override
    public final void runCameraUpdate(IGLMapState glmapState) {
        normalChange(glmapState);
    }

    // Only values set on this update (non-null point, non-NaN numbers) replace the target's.
    @Override
    public final void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage target) {
        // Where both updates carry a value, this one wins: a target zoom of 10 merged with a zoom
        // of 14 here becomes 14, while a NaN zoom here leaves the 10 in place.
        target.geoPoint = this.geoPoint != null ? this.geoPoint : target.geoPoint;
        target.zoom = !Float.isNaN(this.zoom) ? this.zoom : target.zoom;
        target.bearing = !Float.isNaN(this.bearing) ? this.bearing : target.bearing;
        target.tilt = !Float.isNaN(this.tilt) ? this.tilt : target.tilt;
    }

}
