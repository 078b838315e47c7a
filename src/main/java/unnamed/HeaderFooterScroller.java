/*
 * Finds which view under a touch point should scroll, checks whether that view can move further,
 * and offsets a header, a footer or the root view vertically. It also scrolls the target step by
 * step from a ValueAnimator's values. prepareScroll has to come before the animation: it rejects
 * moves the target cannot make and seeds lastScrollY. onAnimationUpdate then turns the absolute
 * animated values into per-frame deltas from that seed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrolls a target view and translates the header and footer views.
 */
public final class HeaderFooterScroller implements ScrollListener, ValueAnimator.AnimatorUpdateListener {
    public final View rootView;
    public View headerView;
    public View footerView;
    public View scrollTarget;

    /**
     * targetView feeds the direction checks and scrollTarget is the view actually scrolled; both
     * start as rootView.
     */
    public View targetView;
    /**
     * Holds the last absolute offset applied, so each animation frame scrolls only by the
     * difference.
     */
    public int lastScrollY = 0;
    public boolean downScrollEnabled = true;
    public boolean upScrollEnabled = true;
    public ScrollChainChecker directionChecker = new ScrollChainChecker();

    public HeaderFooterScroller(View rootView) {
        scrollTarget = rootView;
        targetView = rootView;
        this.rootView = rootView;
    }

    /**
     * Finds the child under the point that should receive the scroll; pagers and
     * non-scrollable children are searched recursively.
     */
    public static View findScrollTarget(View parent, PointF point, View defaultTarget) {
        // Children are tested from the last index down, so the one drawn on top wins. The first
        // child hit decides the result: siblings beneath it are not tried, even when the recursive
        // search falls back to the default.
        if (parent instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) parent;
            int childCount = vg.getChildCount();
            PointF fpTemp = new PointF(); // generate temp point
            while (childCount-- > 0) {
                View child = vg.getChildAt(childCount);
                if (NestedScrollHelper.isPointInChild(vg, child, point.x, point.y, fpTemp)) {
                    if (!(child instanceof ViewPager) && ViewUtils.isScrollable(child)) {
                        return child;
                    } else {
                        // isPointInChild leaves the child's offset in fpTemp. Shifting the point
                        // converts it into the child's coordinates for the recursion, and the
                        // reverse shift restores the caller's point.
                        point.offset(fpTemp.x, fpTemp.y);
                        View findTarget = findScrollTarget(child, point, defaultTarget);
                        point.offset(-fpTemp.x, -fpTemp.y);

                        return findTarget;
                    }
                }
            }
        }

        return defaultTarget;
    }

    public boolean canScrollUp() {
        // Each direction needs both its enable flag and the checker's answer for targetView.
        return upScrollEnabled && directionChecker.checkCanPtrDown(targetView);
    }

    public boolean canScrollDown() {
        return downScrollEnabled && directionChecker.checkCanPtrUp(targetView);
    }

    /**
     * A positive translationY moves the header down and a negative one moves the footer up. If
     * neither view is found by id and moved, the root is translated instead; otherwise the root is
     * pinned at 0. For example, 40 with a found header gives header 40 and root 0, while 40 with
     * headerRes -1 gives root 40.
     */
    public void translateHeaderAndFooter(int translationY, int headerRes, int footerRes) {
        View vgScrollTarget = rootView;
        boolean flagTarget = false;
        if (headerRes != -1) {
            View headerView = vgScrollTarget.findViewById(headerRes);
            if (headerView != null) {
                if (translationY > 0) {
                    headerView.setTranslationY(translationY);
                    flagTarget = true;
                } else {
                    if (headerView.getTranslationY() > 0) {
                        headerView.setTranslationY(0f);
                    }
                }
            }
        }
        if (footerRes != -1) {
            View footerView = vgScrollTarget.findViewById(footerRes);
            if (footerView != null) {
                if (translationY < 0) {
                    footerView.setTranslationY(translationY);
                    flagTarget = true;
                } else {
                    if (footerView.getTranslationY() < 0) {
                        footerView.setTranslationY(0f);
                    }
                }
            }
        }
        if (!flagTarget) {
            vgScrollTarget.setTranslationY(translationY);
        } else {
            // keep translationY = 0f
            vgScrollTarget.setTranslationY(0f);
        }

        // These are the fields, not the locals found by id above. The header never goes below 0
        // and the footer never above 0, so -30 gives the header field 0 and the footer field -30.
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, translationY));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, translationY));
        }
    }

    public HeaderFooterScroller prepareScroll(int dy) {
        if (scrollTarget == null) {
            return null;
        }
        // Nothing is prepared for a zero delta or a direction the target cannot scroll in. A
        // negative dy needs canScrollVertically(1) and a positive dy needs
        // canScrollVertically(-1).
        if (dy == 0 || (dy < 0 && !scrollTarget.canScrollVertically(1))
                || (dy > 0 && !scrollTarget.canScrollVertically(-1))) {
            return null;
        }

        lastScrollY = dy;

        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Expects Integer animated values. The target moves only by the change since the previous
        // frame: with lastScrollY 0, the values 10, 25 and 40 scroll by 10, 15 and 15.
        final int delta = (int) animation.getAnimatedValue();
        try {
            // scrollListBy moves an AbsListView's rows, whereas plain scrollBy would offset the
            // list view itself.
            if (scrollTarget instanceof AbsListView) {
                ((AbsListView) scrollTarget).scrollListBy(delta - lastScrollY);
            } else {
                scrollTarget.scrollBy(0, delta - lastScrollY);
            }
        } catch (Throwable ignored) {
        }
        // Updated even when the scroll call threw, so the next delta stays relative to this frame.
        lastScrollY = delta;
    }
}
