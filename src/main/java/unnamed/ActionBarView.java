/*
 * Base ViewGroup for an action bar style container. It holds a content height, a context themed
 * for popup menus and a fade-in/fade-out animation of its own alpha. animateVisibility cancels any
 * running fade, stores the new one in `animation` and writes the target visibility into the single
 * shared listener, which applies that visibility when the fade ends. While a fade is pending,
 * getAnimatedVisibility reports that target instead of the current visibility. The touch and hover
 * handlers always return true, so events never reach views beneath the bar. A configuration change
 * re-reads the content height from the style and recomputes the presenter's item limit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

import com.garvono.shop.share.R;

public abstract class ActionBarView extends ViewGroup {
    /**
     * Set from the action bar style on each configuration change. Writes through setContentHeight
     * also request a new layout.
     */
    public int contentHeight;
    /**
     * True after super declined a HOVER_ENTER, so the rest of that hover sequence skips super.
     */
    public boolean hoverConsumed;
    /**
     * True after super declined an ACTION_DOWN, so the rest of that gesture skips super.
     */
    public boolean touchConsumed;
    /**
     * The fade most recently started by animateVisibility. The listener sets it back to null when
     * a fade ends without being cancelled.
     */
    public ViewAnimatorCompat animation;
    /**
     * One listener is reused by every fade, so its `visibility` always holds the target of the
     * latest animateVisibility call.
     */
    public final VisibilityAnimListener animListener;
    public ActionMenuView menuView;
    /**
     * Is the given context wrapped with actionBarPopupTheme when the theme defines that attribute
     * as a nonzero resource; otherwise it is the given context itself.
     */
    public final Context themedContext;
    public ActionMenuPresenter menuPresenter;

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.animListener = new VisibilityAnimListener();
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true. A resourceId of 0 means the attribute did not resolve to a theme
        // resource, so no wrapper is made.
        if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, typedValue, true) && typedValue.resourceId != 0) {
            themedContext = new ContextThemeWrapper(context, typedValue.resourceId);
        } else {
            themedContext = context;
        }
    }

    /**
     * Measures the child AT_MOST `availableWidth` wide and returns the width left over, never below 0.
     * For example, 300 available with a 120 wide child leaves 180.
     */
    public static int measureWidth(View view, int availableWidth, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), heightSpec);
        return Math.max(0, (availableWidth - view.getMeasuredWidth()) - 0);
    }

    /**
     * Centres the child vertically and places it from `start`. It returns a signed advance the
     * caller adds to `start`. With top 10, bottom 48 and a child 24 high, childTop is (48-24)/2+10
     * = 22. With right true and a child 40 wide, the child spans start-40..start and the method
     * returns -40, so the next child is placed further left.
     */
    public static int layoutChild(int start, int top, int bottom, View view, boolean right) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int childTop = ((bottom - measuredHeight) / 2) + top;
        if (right) {
            view.layout(start - measuredWidth, childTop, start, measuredHeight + childTop);
        } else {
            view.layout(start, childTop, start + measuredWidth, measuredHeight + childTop);
        }
        return right ? -measuredWidth : measuredWidth;
    }
    /**
     * Cancels the previous fade first, so two animations never drive alpha or the shared listener
     * at once. It then builds a fade to alpha 1 for VISIBLE, or to alpha 0 for any other value.
     * The returned animator has its duration and listener already set.
     */
    public final ViewAnimatorCompat animateVisibility(int visibility, long duration) {
        ViewAnimatorCompat viewAnimatorCompat = this.animation;
        if (viewAnimatorCompat != null) {
            viewAnimatorCompat.cancel();
        }
        VisibilityAnimListener visibilityAnimListener = this.animListener;
        if (visibility == View.VISIBLE) {
            // The fade starts from alpha 0 only when the view is not yet visible, so an already
            // visible bar fades from its current alpha instead of flashing out.
            if (getVisibility() != View.VISIBLE) {
                setAlpha(0.0f);
            }
            ViewAnimatorCompat fadeIn = ViewCompatHelper.animate(this);
            fadeIn.alpha(1.0f);
            fadeIn.setDuration(duration);
            this.animation = fadeIn;
            visibilityAnimListener.visibility = visibility;
            fadeIn.setListener(visibilityAnimListener);
            return fadeIn;
        }
        ViewAnimatorCompat fadeOut = ViewCompatHelper.animate(this);
        fadeOut.alpha(0.0f);
        fadeOut.setDuration(duration);
        this.animation = fadeOut;
        visibilityAnimListener.visibility = visibility;
        fadeOut.setListener(visibilityAnimListener);
        return fadeOut;
    }

    /**
     * While a fade is pending, this returns the visibility the fade will apply rather than the
     * current one.
     */
    public int getAnimatedVisibility() {
        ViewAnimatorCompat viewAnimatorCompat = this.animation;
        return viewAnimatorCompat != null ? this.animListener.visibility : getVisibility();
    }

    public int getContentHeight() {
        return this.contentHeight;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reads with actionBarStyle as the default style. The array is recycled right after the
        // height is taken from it.
        TypedArray typedArray = getContext().obtainStyledAttributes(null, Logger2.ACTION_BAR_ATTRS, R.attr.actionBarStyle, 0);
        setContentHeight(typedArray.getLayoutDimension(13, 0));
        typedArray.recycle();
        ActionMenuPresenter actionMenuPresenter = this.menuPresenter;
        if (actionMenuPresenter != null) {
            Configuration presenterConfig = actionMenuPresenter.b.getResources().getConfiguration();
            // Worked limits: smallest width 360, width 360, height 640 gives 3. Width 320 gives 2.
            // Width 540, height 900 fails widthDp < 500 and gives 4. Width 960 with smallest width
            // 600 fails widthDp <= 600 and gives 5.
            int widthDp = presenterConfig.screenWidthDp;
            int heightDp = presenterConfig.screenHeightDp;
            // Maximum number of action items, chosen by screen size.
            actionMenuPresenter.q = presenterConfig.smallestScreenWidthDp <= 600 && widthDp <= 600
                    && (widthDp <= 960 || heightDp <= 720)
                    && (widthDp <= 720 || heightDp <= 960)
                    ? widthDp < 500 && (widthDp <= 640 || heightDp <= 480)
                    && (widthDp <= 480 || heightDp <= 640) ? widthDp >= 360 ? 3 : 2 : 4 : 5;
            androidx.appcompat.view.menu.MenuBuilder menu = actionMenuPresenter.c;
            if (menu != null) {
                // Passes true so the menu treats its item structure as changed and the presenter
                // lays items out again under the new limit.
                menu.onItemsChanged(true);
            }
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        // Each HOVER_ENTER gives super a fresh chance. If super does not take the ENTER, later
        // hover events skip super until HOVER_EXIT or CANCEL resets the flag.
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
            this.hoverConsumed = false;
        }
        if (!this.hoverConsumed) {
            boolean onHoverEvent = super.onHoverEvent(event);
            if (actionMasked == MotionEvent.ACTION_HOVER_ENTER && !onHoverEvent) {
                this.hoverConsumed = true;
            }
        }
        if (actionMasked == MotionEvent.ACTION_HOVER_EXIT || actionMasked == MotionEvent.ACTION_CANCEL) {
            this.hoverConsumed = false;
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Same scheme as onHoverEvent. ACTION_DOWN resets the flag, a DOWN that super declines
        // makes the rest of the gesture skip super, and UP or CANCEL clears the flag.
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.touchConsumed = false;
        }
        if (!this.touchConsumed) {
            boolean onTouchEvent = super.onTouchEvent(event);
            if (actionMasked == MotionEvent.ACTION_DOWN && !onTouchEvent) {
                this.touchConsumed = true;
            }
        }
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            this.touchConsumed = false;
        }
        return true;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // Ignores calls that do not change visibility. Otherwise it cancels the pending fade
        // before applying the new value directly.
        if (visibility != getVisibility()) {
            ViewAnimatorCompat viewAnimatorCompat = this.animation;
            if (viewAnimatorCompat != null) {
                viewAnimatorCompat.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /**
     * Bridges a fade to the real visibility. Start forces VISIBLE so the fade can be seen, end
     * applies the stored target, and a cancel suppresses that end step.
     */
    public final class VisibilityAnimListener implements ViewAnimatorListener {
        public boolean cancelled = false;
        public int visibility;

        public VisibilityAnimListener() {
        }

        @Override
        public final void onAnimationCancel(View view) {
            this.cancelled = true;
        }

        @Override
        public final void onAnimationEnd() {
            if (this.cancelled) {
                return;
            }
            ActionBarView.this.animation = null;
            // Calls ActionBarView.super rather than this.setVisibility, because the override would
            // cancel the running animation.
            ActionBarView.super.setVisibility(this.visibility);
        }

        @Override
        public final void onAnimationStart() {
            // Also resets `cancelled`, because the shared listener may still carry the flag from a
            // fade cancelled earlier.
            ActionBarView.super.setVisibility(View.VISIBLE);
            this.cancelled = false;
        }
    }
}
