/*
 * Walks the view tree under a touch point to tell whether the content there sits at its bottom or
 * top edge. Both checks return false early when the view itself can still scroll that way.
 * Otherwise they descend into the child under the point, shifting the shared PointF into child
 * coordinates for the call and restoring it afterwards. isPointInChild does the hit test and
 * supplies that shift.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * 判断 View 在触摸点处能否继续滚动的辅助类
 */
public final class NestedScrollHelper {

    /**
     * 检测 view 在触摸点处是否已滚动到底部，fullScroll 为 true 时未命中可滚动子 View 也返回 true
     */
    public static boolean canScrollDown(View view, PointF point, boolean fullScroll) {
        // 还能向下滚动且可见时返回 false
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // 普通 ViewGroup 时，找到触摸点所在的子 View 递归检查
        if (view instanceof ViewGroup && point != null
                && !(view instanceof AbsListView || view instanceof ScrollView
                || view instanceof ScrollingView || view instanceof WebView
                || view instanceof NestedScrollingChild)) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            PointF newPoint = new PointF();
            // Children are tried first to last here and last to first in canScrollUp; the first
            // visible child containing the point decides, and later overlapping children are not
            // checked.
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (isPointInChild(viewGroup, child, point.x, point.y, newPoint)) {
                    if ("fixed".equals(child.getTag())) {
                        // 标记为 fixed 的子 View 不参与滚动
                        return false;
                    }
                    point.offset(newPoint.x, newPoint.y);
                    boolean canScroll = canScrollDown(child, point, fullScroll);
                    point.offset(-newPoint.x, -newPoint.y);
                    return canScroll;
                }
            }
        }
        // With no child under the point, the view counts as at the bottom when fullScroll is set
        // or the content can scroll up; a view that cannot scroll either way returns false.
        if (fullScroll || view.canScrollVertically(-1)) {
            return true;
        }
        return false;
    }

    /**
     * 检测 view 在触摸点处是否已滚动到顶部
     */
    public static boolean canScrollUp(View view, PointF point) {
        // 还能向上滚动且可见时返回 false
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // 是 ViewGroup 对象时，找到触摸点所在的子 View 递归检查
        if (view instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            PointF newPoint = new PointF();
            for (int i = childCount - 1; i >= 0; i--) {
                View child = viewGroup.getChildAt(i);
                if (isPointInChild(viewGroup, child, point.x, point.y, newPoint)) {
                    if ("fixed".equals(child.getTag())) {
                        // 标记为 fixed 的子 View 不参与滚动
                        return false;
                    }
                    point.offset(newPoint.x, newPoint.y);
                    boolean canScroll = canScrollUp(child, point);
                    point.offset(-newPoint.x, -newPoint.y);
                    return canScroll;
                }
            }
        }
        // Reached when the view cannot scroll up and no child under the point decided, so such a
        // view counts as at the top.
        return true;
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF outPoint) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Example: parent scrollX 0, child left 100 and touch x 150 give localX 50, so the stored
        // shift is localX - x = -100.
        final float localX = x + (parent.getScrollX() - child.getLeft());
        final float localY = y + (parent.getScrollY() - child.getTop());
        boolean inChild = localX >= 0f && localY >= 0f && localX < child.getWidth() && localY < child.getHeight();
        if (inChild) {
            outPoint.set(localX - x, localY - y);
        }
        return inChild;
    }
}
