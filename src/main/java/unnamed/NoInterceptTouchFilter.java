/*
 * Drag handler base whose canDismiss always returns false, for every view.
 */
package unnamed;

import android.view.View;

public abstract class NoInterceptTouchFilter extends DragHandler {
    @Override
    public final boolean canDismiss(View v) {
        return false;
    }
}
