// Stand-in for the AMap coordinate helper: shifts a WGS-84 point (x = longitude, y = latitude) into the GCJ-02 grid.
package com.autonavi.util;

import com.amap.api.maps.model.LatLng;

import unnamed.CoordinateConverter;

public final class a {
    /** CoordinateConverter.transformCoordinate removes the offset; adding it back is the mirror image. */
    public static double[] a(double x, double y) {
        LatLng back = CoordinateConverter.transformCoordinate(y, x);
        return new double[]{2 * x - back.longitude, 2 * y - back.latitude};
    }
}
