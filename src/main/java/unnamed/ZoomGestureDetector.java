/*
 * Detects a quick two-finger tap on the map and asks the map delegate to zoom out. A gesture
 * starts on action 5 unless isEdgeTouch reports an edge touch. After that the focus point of the
 * pointers is tracked and its movement summed. On action 6, the summed movement and the elapsed
 * time decide whether to zoom out, and action 6 or 3 then clears the state.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

public final class ZoomGestureDetector extends TwoFingerGestureDetector {
    public final ZoomListener listener;
    /**
     * Total focus movement since the gesture started; resetState sets it back to zero.
     */
    public final PointF accumulatedDelta;
    /**
     * May point at the shared ZERO_POINT, so only zeros may ever be written into it.
     */
    public PointF lastDelta;
    /**
     * Set from isEdgeTouch at start; while true, the tap check on action 6 is skipped.
     */
    public boolean zooming;
    public PointF currentFocus;
    public PointF previousFocus;
    public static final PointF ZERO_POINT = new PointF();

    @Override
    public final void handleInProgressEvent(int action, MotionEvent e) {
        if (action != 6 && action != 3) {
            return;
        }

        if (action == 6) {
            this.updateTouchPoints(e);
            if (!this.zooming) {
                MapGestureHandler.ZoomHandler zoomHandler = (MapGestureHandler.ZoomHandler) this.listener;
                MapGestureHandler handler = zoomHandler.handler;
                boolean zoomEnabled;
                try {
                    // Any Throwable while reading the setting is reported and treated as zoom
                    // disabled.
                    zoomEnabled = handler.mapDelegate.getUiSettings().isZoomGesturesEnabled();
                } catch (Throwable error) {
                    CrashReporter.logError(error, "GLMapGestrureDetector", "onZoomOut");
                    error.printStackTrace();
                    zoomEnabled = false;
                }

                if (zoomEnabled) {
                    // Example: summed movement (4, -7) with timeDelta 150 passes, while (12, 0)
                    // fails on x.
                    PointF delta = this.accumulatedDelta;
                    // 双指轻点：位移很小且时间很短时缩小地图
                    if (Math.abs(delta.x) <= 10.0F && Math.abs(delta.y) <= 10.0F && this.timeDelta < (long) 200) {
                        handler.zoomOutPending = true;
                        // The gesture state, type and tap location are filled in before the engine
                        // id is requested, because that id is derived from this info.
                        EAMapPlatformGestureInfo gestureInfo = zoomHandler.gestureInfo;
                        gestureInfo.mGestureState = 2;
                        gestureInfo.mGestureType = 2;
                        gestureInfo.mLocation = new float[]{this.currentEvent.getX(), this.currentEvent.getY()};
                        IAMapDelegate map = handler.mapDelegate;
                        int engineID = map.getEngineIDWithGestureInfo(gestureInfo);
                        map.setGestureStatus(engineID, 4);
                        map.zoomOut(engineID);
                    }
                }
            }
        }

        // Runs for both action 6 and action 3, so a cancel also ends the gesture without zooming.
        this.resetState();
    }

    @Override
    public final void handleStartProgressEvent(int action, MotionEvent event, int width, int height) {
        if (action != 5) {
            return;
        }

        this.resetState();
        // A copy of the start event becomes the reference event for focus deltas.
        this.previousEvent = MotionEvent.obtain(event);
        this.timeDelta = (long) 0;
        this.updateTouchPoints(event);
        if (!(this.zooming = this.isEdgeTouch(width, height, event))) {
            this.gestureInProgress = true;
        }
    }

    @Override
    public final void resetState() {
        super.resetState();
        this.zooming = false;
        PointF accumulated = this.accumulatedDelta;
        accumulated.x = (float) 0;
        PointF last = this.lastDelta;
        last.x = (float) 0;
        accumulated.y = (float) 0;
        last.y = (float) 0;
    }

    @Override
    public final void updateTouchPoints(MotionEvent event) {
        super.updateTouchPoints(event);
        MotionEvent previous = this.previousEvent;
        this.currentFocus = GestureUtils.getFocusPoint(event);
        this.previousFocus = GestureUtils.getFocusPoint(previous);
        PointF delta;
        // Adding or lifting a finger makes the focus point jump, so that step counts as zero
        // movement.
        if (this.previousEvent.getPointerCount() != event.getPointerCount()) {
            delta = ZERO_POINT;
        } else {
            PointF current = this.currentFocus;
            PointF last = this.previousFocus;
            delta = new PointF(current.x - last.x, current.y - last.y);
        }

        this.lastDelta = delta;
        PointF accumulated = this.accumulatedDelta;
        accumulated.x += delta.x;
        accumulated.y += delta.y;
    }

    public ZoomGestureDetector(Context context, MapGestureHandler.ZoomHandler listener) {
        super(context);
        this.accumulatedDelta = new PointF();
        this.lastDelta = new PointF();
        this.listener = listener;
    }

    public interface ZoomListener {

    }


    public static class DefaultZoomListener implements ZoomListener {

    }
}
