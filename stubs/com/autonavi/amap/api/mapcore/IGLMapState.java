// Stand-in for the AMap GL map state interface that camera updates write to.
package com.autonavi.amap.api.mapcore;

import android.graphics.Point;

public interface IGLMapState {
    void setCameraDegree(float degree);

    void setMapAngle(float angle);

    void setMapZoomer(float zoom);

    void setMapGeoCenter(int x, int y);

    void screenToP20Point(int screenX, int screenY, Point out);
}
