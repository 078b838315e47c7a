// Stand-in for an AMap Marker: keeps its rotation.
package com.amap.api.maps.model;

public class Marker {
    private float rotateAngle;

    public void setRotateAngle(float angle) {
        this.rotateAngle = angle;
    }
}
