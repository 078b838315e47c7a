/*
 * Holds what gesture code needs from the map view: the view and the handler its messages go to. It
 * also holds the GL engine, a tap handler, a long-click listener and two indoor-building slots.
 * Only view and handler are fixed; the rest are public fields set from outside.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.amap.api.maps.model.IndoorBuildingInfo;
import com.autonavi.base.ae.gmap.GLMapEngine;

/**
 * The map view's side of the gestures: its view, GL engine, message handler and the indoor
 * building it shows.
 */
public final class GestureOwner {
    public final View view;
    public final Handler handler;
    public GLMapEngine engine;
    public TapHandler gestureHandler;
    public View.OnLongClickListener longClickListener;
    public boolean released;
    /** The indoor building waiting to be shown. */
    public IndoorBuildingInfo indoorBuilding;
    /** The indoor building shown. */
    public IndoorBuildingInfo shownIndoorBuilding;

    public GestureOwner(View view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public View getView() {
        return view;
    }

    public void setIndoorBuildingInfo(IndoorBuildingInfo info) {
        // Sets only the shown building; indoorBuilding, the waiting one, is left as it is.
        shownIndoorBuilding = info;
    }

    public interface TapHandler {
        void addGestureSingleTapMessage(float x, float y);
    }
}
