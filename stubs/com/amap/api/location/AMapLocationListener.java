// Stand-in for the AMap AMapLocationListener interface.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
