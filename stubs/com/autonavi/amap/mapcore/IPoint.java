// Stand-in for the AMap integer map point (P20 coordinates).
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class IPoint extends Point {
    public IPoint() {
    }

    public IPoint(int x, int y) {
        super(x, y);
    }
}
