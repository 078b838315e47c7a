// Stand-in for the AMap tilt (hover) gesture message.
package com.autonavi.base.amap.mapcore.message;

public class HoverGestureMapMessage extends AbstractGestureMapMessage {
    public float angleDelta;

    public static HoverGestureMapMessage obtain(int state, float angleDelta) {
        HoverGestureMapMessage message = new HoverGestureMapMessage();
        message.state = state;
        message.angleDelta = angleDelta;
        return message;
    }
}
