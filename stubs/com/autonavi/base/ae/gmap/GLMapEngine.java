// Stand-in for the AMap GL map engine (no renderer): keeps the per-engine layer switches.
package com.autonavi.base.ae.gmap;

import android.util.SparseBooleanArray;

public class GLMapEngine {
    private final SparseBooleanArray buildings = new SparseBooleanArray();
    private final SparseBooleanArray buildingTextures = new SparseBooleanArray();
    private final SparseBooleanArray allContent = new SparseBooleanArray();
    private final SparseBooleanArray simple3D = new SparseBooleanArray();

    /** No renderer runs, so no animation is ever pending. */
    public int getAnimateionsCount() {
        return 0;
    }

    public void setBuildingEnable(int engineId, boolean enable) {
        buildings.put(engineId, enable);
    }

    public void setBuildingTextureEnable(int engineId, boolean enable) {
        buildingTextures.put(engineId, enable);
    }

    public void setAllContentEnable(int engineId, boolean enable) {
        allContent.put(engineId, enable);
    }

    public void setSimple3DEnable(int engineId, boolean enable) {
        simple3D.put(engineId, enable);
    }
}
