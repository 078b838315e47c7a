/*
 * Re-centres the map on a point offset from the viewport centre. The pixel point (width/2 +
 * xPixel, height/2 + yPixel) is converted to map coordinates and set as the new geo centre.
 */
package unnamed;

import android.graphics.Point;

import com.autonavi.amap.api.mapcore.IGLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

public final class PixelOffsetCameraUpdate extends AbstractCameraUpdateMessage {
    @Override
    public final void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage delegate) {
    }

    @Override
    public final void runCameraUpdate(IGLMapState iAMapEngineCore) {
        // For example, width 800 and xPixel 50 give x 450, which is truncated to an int below.
        float xPixel = this.width / 2.0F + this.xPixel;
        float yPixel = this.height / 2.0F + this.yPixel;
        Point point = new Point();
        iAMapEngineCore.screenToP20Point((int) xPixel, (int) yPixel, point);
        iAMapEngineCore.setMapGeoCenter(point.x, point.y);
    }
}
