/*
 * Adapts any View into a SmartRefreshHeader for SmartRefreshLayout. When the wrapped view is
 * itself a SmartRefreshHeader it becomes innerComponent and the callbacks forward to it; each
 * forward is skipped when innerComponent is null or is this wrapper. Without an inner component,
 * the spinner style and release handling come from the wrapped view's layout params, and onFinish
 * reports 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SpinnerWrapperView extends RelativeLayout implements SmartRefreshHeader {
    public SmartRefreshHeader innerComponent;
    public View wrappedView;
    public AnimationType spinnerStyle;

    public SpinnerWrapperView(View wrappedView) {
        // wrappedView must be non-null here, since its context builds the layout; a view that is
        // not a SmartRefreshHeader leaves innerComponent null.
        super(wrappedView.getContext(),null,0);

        SmartRefreshHeader header = null;
        if (wrappedView instanceof SmartRefreshHeader) {
            header = (SmartRefreshHeader) wrappedView;
        }

        this.wrappedView = wrappedView;
        this.innerComponent = header;

        // 处理Header或者Footer视图界面被旋转180°的情况：
        // 重要： 旋转动画效果 判断方式为是否Header在Footer中是否被执行 !!!
        if (this instanceof ViewHolderWithCallback && innerComponent instanceof HeaderComponent && innerComponent.getSpinnerStyle() == AnimationType.MatchLayout) {
            innerComponent.getView().setScaleY(-1);
        } else if (this instanceof FooterMarker && innerComponent instanceof NoMoreDataAware && innerComponent.getSpinnerStyle() == AnimationType.MatchLayout) {
            innerComponent.getView().setScaleY(-1);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported only through an inner component; a plain wrapped view
        // answers false.
        return innerComponent != null && innerComponent != this && innerComponent.isSupportHorizontalDrag();
    }

    @Override
    public final boolean equals(Object o) {
        // Any SmartRefreshHeader counts as equal when its getView returns the same view as this
        // one, so two wrappers around one view are equal.
        if (super.equals(o)) {
            return true;
        } else if (o instanceof SmartRefreshHeader) {
            return getView() == ((SmartRefreshHeader) o).getView();
        }
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(SmartRefreshLayout.i refreshLayout, int headerHeight, int extendHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onReleased(refreshLayout, headerHeight, extendHeight);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams slp = wrappedView.getLayoutParams();
            if (slp instanceof SmartRefreshLayout.h) {
                refreshLayout.c(this, ((SmartRefreshLayout.h) slp).a);
            }
        }
    }

    @Override
    public AnimationType getSpinnerStyle() {
        // Lookup order: cached spinnerStyle, then the inner component (not cached), then the b
        // field of SmartRefreshLayout.h params, then Scale when the params height is 0 or
        // MATCH_PARENT, else Translate. Example: plain params with MATCH_PARENT height give Scale;
        // WRAP_CONTENT or no params give Translate.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }

        if (innerComponent != null && innerComponent != this) {
            return innerComponent.getSpinnerStyle();
        }

        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.h) {
                spinnerStyle = ((SmartRefreshLayout.h) lp).b;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    return spinnerStyle = AnimationType.Scale;
                }
            }
        }
        return spinnerStyle = AnimationType.Translate;
    }

    @Override
    public View getView() {
        return this.wrappedView == null ? this : this.wrappedView;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public void onHorizontalDrag(int offsetX, float decelerateInterpolation, int extendHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onHorizontalDrag(offsetX, decelerateInterpolation, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshKernel kernel, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onStartAnimator(kernel, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout refreshLayout, boolean success) {
        if (innerComponent != null && innerComponent != this) {
            return innerComponent.onFinish(refreshLayout, success);
        }
        return 0;
    }

    @Override
    public void onStateChanged(RefreshKernel refreshKernel, PullState oldState, PullState newState) {
        RefreshComponent componentLocal = this.innerComponent;
        if (componentLocal != null && componentLocal != this) {
            // 处理Header或者Footer视图界面被旋转180°的情况：
            // 重要： 旋转动画效果 判断方式为是否Header在Footer中是否被执行 !!!
            if ((this instanceof ViewHolderWithCallback && componentLocal instanceof HeaderComponent)) {
                // A footer state that is not an opening state is replaced by the PullState
                // constant just before it; this depends on the declared order of PullState.
                if (oldState.isFooter && oldState.isFooter && !oldState.isOpening) oldState = PullState.values()[oldState.ordinal() - 1];
                if (newState.isFooter && newState.isFooter && !newState.isOpening) newState = PullState.values()[newState.ordinal() - 1];

            } else if ((this instanceof FooterMarker && componentLocal instanceof NoMoreDataAware)) {
                // Mirror case: a header state that is not opening moves to the constant just after
                // it.
                if (oldState.isHeader && oldState.isHeader && !oldState.isOpening) oldState = PullState.values()[oldState.ordinal() + 1];
                if (newState.isHeader && newState.isHeader && !newState.isOpening) newState = PullState.values()[newState.ordinal() + 1];
            }
            componentLocal.onStateChanged(refreshKernel, oldState, newState);
        }
    }

    /**
     * Leaves wrappedView and innerComponent null, so getView returns this wrapper, every forward
     * does nothing and getSpinnerStyle settles on Translate.
     */
    public SpinnerWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
