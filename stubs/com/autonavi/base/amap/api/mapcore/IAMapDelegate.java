// Stand-in for the AMap map delegate interface (the renderer side of a map view).
package com.autonavi.base.amap.api.mapcore;

import android.location.Location;

import com.amap.api.maps.UiSettings;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.mapcore.message.AbstractGestureMapMessage;

public interface IAMapDelegate {
    GLMapEngine getGLMapEngine();

    UiSettings getUiSettings();

    int getEngineIDWithGestureInfo(EAMapPlatformGestureInfo gestureInfo);

    boolean isLockMapAngle(int engineId);

    boolean isLockMapCameraDegree(int engineId);

    void setGestureStatus(int engineId, int status);

    boolean isMyLocationEnabled();

    void showMyLocationOverlay(Location location);

    void moveCamera(AbstractCameraUpdateMessage update);

    void zoomOut(int engineId);

    void addGestureMapMessage(int engineId, AbstractGestureMapMessage message);
}
