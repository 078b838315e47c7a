// Stand-in for the AMap pooled double-precision point.
package com.autonavi.amap.mapcore;

import java.util.ArrayDeque;

public class DPoint {
    private static final ArrayDeque<DPoint> POOL = new ArrayDeque<>();

    public double x;
    public double y;

    public static DPoint obtain() {
        synchronized (POOL) {
            DPoint point = POOL.poll();
            return point != null ? point : new DPoint();
        }
    }

    public static DPoint obtain(double x, double y) {
        DPoint point = obtain();
        point.x = x;
        point.y = y;
        return point;
    }

    public void recycle() {
        x = 0;
        y = 0;
        synchronized (POOL) {
            if (POOL.size() < 32) {
                POOL.push(this);
            }
        }
    }
}
