package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Header contract on top of RefreshComponent: horizontal drag, init, move, release, animation and
 * finish hooks.
 */
public interface SmartRefreshHeader extends RefreshComponent {
    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(int v, float pct1, int v1);

    void onInitialized(RefreshKernel rk, int v, int v1);

    void onMoving(boolean b, float pct, int num1, int num2, int num3);

    void onReleased(SmartRefreshLayout.i rk, int num1, int num2);

    void onStartAnimator(RefreshKernel k, int num1, int num2);

    /**
     * Returns an int to the layout when refreshing ends.
     */
    int onFinish(SmartRefreshLayout rs, boolean b);

    AnimationType getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... values);
}
