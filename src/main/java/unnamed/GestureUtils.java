/*
 * Finds the centre point of a multi-touch gesture.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

public final class GestureUtils {

    /** The mean position of all pointers of the event. */
    public static PointF getFocusPoint(MotionEvent event) {
        int count = event.getPointerCount();
        float x = 0f;
        float y = 0f;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Sums then divides by the pointer count: pointers at (0,0) and (100,50) give (50,25).
        return new PointF(x / count, y / count);
    }
}
