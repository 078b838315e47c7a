// Stand-in for the AMap overlay base class: an overlay with an id.
package com.amap.api.maps.model;

public class BaseOverlay {
    protected final String id;

    public BaseOverlay(String id) {
        this.id = id;
    }
}
