// Stand-in for the AMap scale gesture message.
package com.autonavi.base.amap.mapcore.message;

public class ScaleGestureMapMessage extends AbstractGestureMapMessage {
    public float scaleDelta;

    public static ScaleGestureMapMessage obtain(int state, float scaleDelta, int pivotX, int pivotY) {
        ScaleGestureMapMessage message = new ScaleGestureMapMessage();
        message.state = state;
        message.scaleDelta = scaleDelta;
        message.pivotX = pivotX;
        message.pivotY = pivotY;
        return message;
    }
}
