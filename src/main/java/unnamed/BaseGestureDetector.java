/*
 * Holds the state that one gesture's events share: copies of the previous and current MotionEvent,
 * the time between them and the pressure at each. Subclasses decide when a gesture starts and how
 * it goes on. updateTouchPoints refreshes the derived values, and resetState releases the copies
 * and ends the gesture.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the map's gesture detectors: keeps the previous and current event of a gesture, the time
 * between them and their pressures. A detector starts a gesture in handleStartProgressEvent and
 * follows it in handleInProgressEvent.
 */
public abstract class BaseGestureDetector {
    public final Context context;
    public boolean gestureInProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float currentPressure;
    public float previousPressure;
    public long timeDelta;
    public int viewWidth;
    public int viewHeight;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public abstract void handleStartProgressEvent(int action, MotionEvent event, int width, int height);

    public abstract void handleInProgressEvent(int action, MotionEvent event);

    /** Takes a copy of event as the current one; previousEvent must already be set. */
    public void updateTouchPoints(MotionEvent event) {
        // The old copy is recycled before it is replaced, so the pooled event goes back to the
        // pool.
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(event);
        // For example, a previous event at 100 ms and this event at 116 ms give 16.
        timeDelta = event.getEventTime() - previousEvent.getEventTime();
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = previousEvent.getPressure(previousEvent.getActionIndex());
    }

    /**
     * Nulling after recycle keeps a second reset from recycling the same event twice.
     */
    public void resetState() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        gestureInProgress = false;
    }
}
