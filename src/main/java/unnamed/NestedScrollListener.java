package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollParent {
    /**
     * The consumed array is an extra output for reporting how much scroll was taken.
     */
    void onNestedScroll(
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed);
}
