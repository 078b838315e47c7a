// Stand-in for the AMap rotate gesture message.
package com.autonavi.base.amap.mapcore.message;

public class RotateGestureMapMessage extends AbstractGestureMapMessage {
    public float angleDelta;

    public static RotateGestureMapMessage obtain(int state, float angleDelta, int pivotX, int pivotY) {
        RotateGestureMapMessage message = new RotateGestureMapMessage();
        message.state = state;
        message.angleDelta = angleDelta;
        message.pivotX = pivotX;
        message.pivotY = pivotY;
        return message;
    }
}
