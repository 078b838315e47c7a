// Stand-in for the AMap map configuration: the zoom range a camera fit stays within.
package com.autonavi.amap.mapcore;

public class MapConfig {
    public float minZoomLevel = 3f;
    public float maxZoomLevel = 20f;
}
