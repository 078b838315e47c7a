/*
 * Forwards long presses from a gesture detector to the host's long-click listener, passing it the
 * host's view, and returns false from onFling so flings stay unconsumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureOwner host;

    public MapGestureListener(GestureOwner gestureTarget) {
        this.host = gestureTarget;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        GestureOwner gestureTarget = this.host;
        View.OnLongClickListener longClickListener = gestureTarget.longClickListener;
        // With no listener registered on the host, a long press is ignored.
        if (longClickListener != null) {
            longClickListener.onLongClick(gestureTarget.getView());
        }
    }
}
