/*
 * Adds to NestedScrollingParent2 the onNestedScroll overload that takes a consumed array, through
 * which the parent reports the scroll it took.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends androidx.core.view.NestedScrollingParent2 {
    void onNestedScroll(
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed);
}
