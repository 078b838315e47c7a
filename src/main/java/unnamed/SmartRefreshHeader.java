/*
 * Declares what a pull-to-refresh header must implement: setup with the refresh kernel and its
 * sizes, progress while dragging, release, the start and finish of the animation, horizontal-drag
 * support, spinner style, its view and its theme colors.
 */
package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface SmartRefreshHeader extends RefreshComponent {
    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(int offsetX, float decelerateInterpolation, int extendHeight);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(SmartRefreshLayout.i refreshLayout, int headerHeight, int extendHeight);

    void onStartAnimator(RefreshKernel kernel, int height, int maxDragHeight);

    int onFinish(SmartRefreshLayout refreshLayout, boolean success);

    AnimationType getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... values);
}
