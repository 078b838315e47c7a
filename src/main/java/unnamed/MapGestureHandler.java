/*
 * Each nested listener fills an EAMapPlatformGestureInfo with the gesture state, type and
 * location, asks the delegate which engine owns the gesture, and posts a gesture map message to
 * that engine. The outer handler holds the delegate and the counters and flags that the listeners
 * reset when a gesture begins.
 */
package unnamed;

import android.graphics.Point;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.message.HoverGestureMapMessage;
import com.autonavi.base.amap.mapcore.message.RotateGestureMapMessage;
import com.autonavi.base.amap.mapcore.message.ScaleGestureMapMessage;

/**
 * Turns the map's detected gestures into gesture messages for the map delegate. The nested
 * listeners serve the zoom, tilt and scale/rotate detectors and keep the state of one gesture.
 * Message state 100 begins a gesture, 101 continues it and 102 ends it.
 */
public final class MapGestureHandler {
    public final IAMapDelegate mapDelegate;
    /**
     * State shared by the listeners: onHoverBegin clears hoverStarted and hoverCount, and
     * onScaleBegin clears scaleEventCount and rotateEventCount.
     */
    public boolean zoomOutPending;
    public boolean hoverStarted;
    public int gestureCount;
    public int hoverCount;
    public int scaleEventCount;
    public int rotateEventCount;

    public MapGestureHandler(IAMapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    public static final class ZoomHandler implements ZoomGestureDetector.ZoomListener {
        public final MapGestureHandler handler;
        /**
         * Each listener reuses one gesture info object and overwrites its fields for every
         * message.
         */
        public final EAMapPlatformGestureInfo gestureInfo = new EAMapPlatformGestureInfo();

        public ZoomHandler(MapGestureHandler handler) {
            this.handler = handler;
        }
    }

    public static final class Callback implements TiltGestureHandler.Listener {
        public final MapGestureHandler owner;
        public final EAMapPlatformGestureInfo gestureInfo = new EAMapPlatformGestureInfo();

        public Callback(MapGestureHandler owner) {
            this.owner = owner;
        }

        public boolean onHoverBegin(TiltGestureHandler detector) {
            // The reset happens before the begin message, so nothing from an earlier hover carries
            // into this one.
            owner.hoverStarted = false;
            owner.hoverCount = 0;
            // Gesture state 1 is paired with message state 100 to open the hover; onHoverEnd pairs
            // 3 with 102.
            send(detector, 1, 100);
            return true;
        }

        public void onHoverEnd(TiltGestureHandler detector) {
            send(detector, 3, 102);
            owner.hoverStarted = false;
        }

        private void send(TiltGestureHandler detector, int gestureState, int messageState) {
            gestureInfo.mGestureState = gestureState;
            gestureInfo.mGestureType = 6;
            // Without a current event, the location of the previous message stays in the reused
            // info.
            if (detector.currentEvent != null) {
                gestureInfo.mLocation = new float[]{detector.currentEvent.getX(), detector.currentEvent.getY()};
            }
            IAMapDelegate map = owner.mapDelegate;
            // The engine id is looked up from the freshly filled info, so its fields must be set
            // before this call.
            map.addGestureMapMessage(map.getEngineIDWithGestureInfo(gestureInfo), HoverGestureMapMessage.obtain(messageState, 0f));
        }
    }

    public static final class ScaleRotateListener implements MultiTouchGestureDetector.Listener, ScaleRotateDetector.Listener {
        public final MapGestureHandler this$0;
        public final EAMapPlatformGestureInfo gestureInfo = new EAMapPlatformGestureInfo();
        public final Point lastFocus = new Point();
        public final float[] scaleVelocities = new float[10];
        public final float[] rotateVelocities = new float[10];
        public boolean zoomStarted;
        public boolean rotateStarted;
        public boolean rotateBlocked;
        public float scaleVelocity;
        public float rotateVelocity;

        public ScaleRotateListener(MapGestureHandler handler) {
            this.this$0 = handler;
        }

        @Override
        public boolean onScaleBegin(ScaleRotateDetector detector) {
            // The flags and counters are reset so that a new two-finger gesture starts with no
            // zoom or rotation marked as started.
            zoomStarted = false;
            rotateStarted = false;
            rotateBlocked = false;
            this$0.scaleEventCount = 0;
            this$0.rotateEventCount = 0;
            lastFocus.set((int) detector.mFocusX, (int) detector.mFocusY);
            send(detector, 1, 100);
            return true;
        }

        @Override
        public void onScaleEnd(MultiTouchGestureDetector detector) {
            send(detector, 3, 102);
        }

        private void send(MultiTouchGestureDetector detector, int gestureState, int messageState) {
            gestureInfo.mGestureState = gestureState;
            gestureInfo.mGestureType = 4;
            // Unlike the hover sender, this one always sets the location from the detector's
            // focus.
            gestureInfo.mLocation = new float[]{detector.mFocusX, detector.mFocusY};
            IAMapDelegate map = this$0.mapDelegate;
            int engineId = map.getEngineIDWithGestureInfo(gestureInfo);
            int x = (int) detector.mFocusX;
            int y = (int) detector.mFocusY;
            // A scale and a rotate message with the same state and focus go to the same engine, so
            // one gesture opens and closes both.
            map.addGestureMapMessage(engineId, ScaleGestureMapMessage.obtain(messageState, 0f, x, y));
            map.addGestureMapMessage(engineId, RotateGestureMapMessage.obtain(messageState, 0f, x, y));
        }
    }
}
