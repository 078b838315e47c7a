/*
 * Adds multi-touch pointer tracking to TouchFlingHelper. onTouchEvent follows one active pointer
 * id through down, pointer-up, up and cancel events, refreshes activePointerIndex, then passes the
 * event to the base class. getCurrentX and getCurrentY read positions at that index.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class PointerTrackingDetector extends TouchFlingHelper {
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public PointerTrackingDetector(Context context) {
        super(context);
    }

    @Override
    public final float getCurrentX(MotionEvent event) {
        try {
            // An unusable index, such as -1 from findPointerIndex, makes getX throw, and the first
            // pointer's coordinate is used instead.
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    public final float getCurrentY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    /**
     * Tracks the active pointer before passing the event on to the base class.
     *
     * @param ev the touch event
     */
    @Override
    public void onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Reads which pointer went up from the index bits of the action.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                // if POINTER_UP event came for active pointer, choose new active pointer id and new baseline points
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, tracking moves to pointer index 0, or to 1 if
                    // 0 is the one lifting, and downX/downY are reset to that pointer's position.
                    int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
                    activePointerId = ev.getPointerId(newPointerIndex);
                    downX = ev.getX(newPointerIndex);
                    downY = ev.getY(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The gesture has ended, so tracking stops.
                activePointerId = -1;
                break;
            default:
                break;
        }
        if (activePointerId != -1) {
            activePointerIndex = ev.findPointerIndex(activePointerId);
        } else {
            // With no active id, this looks up pointer id 0, which gives -1 when no pointer has
            // that id.
            activePointerIndex = ev.findPointerIndex(0);
        }
        try {
            // IllegalArgumentException from the base class is swallowed; other exceptions still
            // propagate.
            super.onTouchEvent(ev);
        }catch (IllegalArgumentException e) {
            // ignored
        }
    }
}
