// Stand-in for the AMap gesture message base: the gesture state and the focus point.
package com.autonavi.base.amap.mapcore.message;

public abstract class AbstractGestureMapMessage {
    public int state;
    public int pivotX;
    public int pivotY;
}
