/*
 * Hosts a collapsible header above a scrolling content view, and takes part in nested scrolling so
 * the header scrolls away before the content moves. The first child is the header and the second
 * is the content, which is measured to the full height of this layout so it fills the screen once
 * the header is gone. onNestedPreScroll intercepts scroll events from nested children and moves
 * this layout with scrollBy, upward until the header is collapsed and downward only once the
 * content is back at its top. scrollTo clamps every move to the range 0 to maxScrollY. A parent
 * SwipeRefreshLayout is disabled while the header is partly collapsed and is re-enabled when a
 * nested scroll stops.
 */
package com.garvono.shop.share.platform.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import unnamed.DensityUtil;
import unnamed.IntPair;
import androidx.core.view.NestedScrollingParent2;

public class AppointOrderLayout extends LinearLayout implements NestedScrollingParent2 {

  public final IntPair parentHelper = new IntPair();

  public View headerView;

  public View contentView;

  public int maxScrollY;

  public int scrollOffset;

  public SwipeRefreshLayout refreshLayout;

  public AppointOrderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    if (getChildCount() > 0) headerView = getChildAt(0);
    if (getChildCount() > 1) contentView = getChildAt(1);
    if (headerView == null || contentView == null)
      throw new RuntimeException("容器中至少需要两个子view");
    // This is the extra scroll range beyond the header: 10dp converted to pixels, which is 30 px
    // at density 3.
    scrollOffset = DensityUtil.dpToPx(getContext(), 10F);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (contentView == null) return;
    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
    // The content gets the whole available height, not just what is left below the header, so no
    // gap opens at the bottom after the header scrolls off. It is set before super.onMeasure so
    // that LinearLayout measures with it.
    layoutParams.height = MeasureSpec.getSize(heightMeasureSpec);
    contentView.setLayoutParams(layoutParams);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
    // Halts any fling still running in the content or the header so the new gesture starts from
    // rest.
    if (contentView != null) {
      if (contentView instanceof RecyclerView) {
        ((RecyclerView) contentView).stopScroll();
      } else if (contentView instanceof NestedScrollView) {
        ((NestedScrollView) contentView).stopNestedScroll();
      } else if (contentView instanceof ViewPager) {
        ((ViewPager) contentView).stopNestedScroll();
      }
    }
    headerView.stopNestedScroll();
    boolean vertical = (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    // While the header is partly collapsed, pulling down must expand it rather than start a
    // refresh, so refresh stays off until onStopNestedScroll.
    if (vertical && refreshLayout != null && getScrollY() != 0) {
      refreshLayout.setEnabled(false);
    }
    return vertical;
  }

  @Override
  public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
    // Collapse the header while scrolling up; expand it only when neither the target nor the content can scroll further up
    boolean scrollHeader = dy > 0 && getScrollY() < maxScrollY;
    boolean scrollContent = dy < 0 && getScrollY() > 0
            && !target.canScrollVertically(-1)
            && !contentView.canScrollVertically(-1);
    if (scrollHeader || scrollContent) {
      scrollBy(0, dy);
      consumed[1] = dy;
    }
  }

  @Override
  public final void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed, int type) {
    // Positive leftover distance is applied to this layout only when the header itself is the
    // scrolling target; leftovers from other targets are ignored.
    if (dyUnconsumed > 0 && target == headerView) {
      scrollBy(0, dyUnconsumed);
    }
  }

  @Override
  public int getNestedScrollAxes() {
    // Returns the OR of the two values held in parentHelper, which onNestedScrollAccepted sets
    // from the accepted axes and type.
    return parentHelper.second | parentHelper.first;
  }

  @Override
  public final void onNestedScrollAccepted(View child, View target, int axes, int type) {
    parentHelper.setValue(axes, type);
  }

  @Override
  public final void onStopNestedScroll(View target, int type) {
    if (refreshLayout != null) refreshLayout.setEnabled(true);
    parentHelper.reset(type);
  }

  @Override
  public final void scrollTo(int x, int y) {
    // Example with maxScrollY at 430: scrollBy(0, 50) from 400 asks for 450 and lands at 430, and
    // scrollBy(0, -50) from 20 lands at 0. View.scrollBy goes through this method, so every scroll
    // path is bounded.
    if (y < 0) y = 0;
    if (y > maxScrollY) y = maxScrollY;
    super.scrollTo(x, y);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (headerView != null) {
      LinearLayout.LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
      // Example: a topMargin of 0, a 400 px header and a scrollOffset of 30 px give a maxScrollY
      // of 430. The range is recomputed on every size change, so a resized header updates it.
      maxScrollY = layoutParams.topMargin + headerView.getMeasuredHeight() + scrollOffset;
    }
    // The refresh layout is looked up only while still null, and only when the direct parent is a
    // SwipeRefreshLayout; otherwise it stays null and every refresh toggle is skipped.
    if (refreshLayout == null) {
      if (getParent() != null && getParent() instanceof SwipeRefreshLayout) {
        refreshLayout = ((SwipeRefreshLayout) getParent());
      }
    }
  }
}
