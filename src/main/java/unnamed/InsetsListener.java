/*
 * Applies window insets for an AppCompatDelegateImpl, reading and writing that delegate's fields
 * directly. While its action mode view is shown, that view's top, left and right margins come from
 * the system window insets after ViewUtils.computeFitSystemWindows. A status guard view, sized to
 * the top margin, is created in the sub-decor or resized, then colored for a light or dark status
 * bar. While the view is hidden, its top margin is reset to 0 and the guard is hidden. The
 * possibly adjusted insets then go to the view itself, and its own result is returned if it
 * differs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garvono.shop.share.R;


public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final AppCompatDelegateImpl appDelegate;

    public InsetsListener(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.appDelegate = appCompatDelegateImpl;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int guardVisible;
        boolean paramsChanged;
        // The raw top inset is kept to detect below whether the top gets consumed.
        int originalTop = insets.getSystemWindowInsetTop();
        AppCompatDelegateImpl appCompatDelegateImpl = this.appDelegate;
        appCompatDelegateImpl.getClass();
        int newTop = insets.getSystemWindowInsetTop();
        View contentView = appCompatDelegateImpl.mActionModeView;
        // With no action mode view that has margin params, guardVisible stays 0 and newTop keeps
        // the raw top inset.
        if (contentView == null || !(contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            guardVisible = 0;
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) appCompatDelegateImpl.mActionModeView.getLayoutParams();
            if (appCompatDelegateImpl.mActionModeView.isShown()) {
                // The scratch rects are allocated once and reused on later passes.
                if (appCompatDelegateImpl.mTempRect1 == null) {
                    appCompatDelegateImpl.mTempRect1 = new Rect();
                    appCompatDelegateImpl.mTempRect2 = new Rect();
                }
                Rect rect = appCompatDelegateImpl.mTempRect1;
                Rect localInsets = appCompatDelegateImpl.mTempRect2;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup viewGroup = appCompatDelegateImpl.mSubDecor;
                // rect is passed as the in-out insets; its resulting top, left and right become
                // the action mode view's margins.
                androidx.appcompat.widget.ViewUtils.computeFitSystemWindows(viewGroup, rect, localInsets);
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup subDecor = appCompatDelegateImpl.mSubDecor;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(subDecor);
                // The guard's side margins come from the sub-decor's root insets, or 0 on a side
                // when those insets are null.
                int guardLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int guardRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // A change is marked only when a margin differs, so setLayoutParams and the
                // relayout it triggers run only when needed.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    paramsChanged = true;
                } else {
                    paramsChanged = false;
                }
                Context context = appCompatDelegateImpl.mContext;
                // A guard is created only when the top is positive and none exists yet. Later
                // passes resize the existing guard, e.g. a top of 63 over a guard of height 0 sets
                // the height to 63.
                if (top <= 0 || appCompatDelegateImpl.mStatusGuard != null) {
                    View existingGuard = appCompatDelegateImpl.mStatusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            appCompatDelegateImpl.mStatusGuard.setLayoutParams(guardParams);
                        }
                    }
                } else {
                    // The guard starts GONE; its final visibility is set after the margin pass.
                    appCompatDelegateImpl.mStatusGuard = new View(context);
                    appCompatDelegateImpl.mStatusGuard.setVisibility(View.GONE);
                    // The height equals the top margin.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = guardLeft;
                    layoutParams.rightMargin = guardRight;
                    // Index -1 appends the guard as the last child of the sub-decor.
                    appCompatDelegateImpl.mSubDecor.addView(appCompatDelegateImpl.mStatusGuard, -1, layoutParams);
                }
                View guardView = appCompatDelegateImpl.mStatusGuard;
                boolean hasGuard = guardView != null;
                guardVisible = hasGuard ? 1 : 0;
                // Only a guard that is not yet visible gets a color, so a guard already showing
                // keeps its color.
                if (hasGuard && guardView.getVisibility() != View.VISIBLE) {
                    View statusGuard = appCompatDelegateImpl.mStatusGuard;
                    int lightStatusBar = 1;
                    // A set light status bar flag selects the light guard color; otherwise the
                    // dark one is used.
                    if ((statusGuard.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0) {
                        lightStatusBar = 0;
                    }
                    int color;
                    if (lightStatusBar != 0) {
                        Object lock = ColorResources.lock;
                        color = ColorResources.ColorApi.getColor(context, R.color.abc_decor_view_status_guard_light);
                    } else {
                        Object lock = ColorResources.lock;
                        color = ColorResources.ColorApi.getColor(context, R.color.abc_decor_view_status_guard);
                    }
                    statusGuard.setBackgroundColor(color);
                }
                // When mOverlayActionMode is false and a guard exists, the top inset is consumed (0) so children
                // below do not pad for the status bar again.
                if (!appCompatDelegateImpl.mOverlayActionMode && hasGuard) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                paramsChanged = true;
                guardVisible = 0;
            } else {
                paramsChanged = false;
                guardVisible = 0;
            }
            if (paramsChanged) {
                appCompatDelegateImpl.mActionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        // This also runs when the action mode view is absent, so an existing guard is hidden then.
        View statusGuardView = appCompatDelegateImpl.mStatusGuard;
        if (statusGuardView != null) {
            statusGuardView.setVisibility(guardVisible == 0 ? View.GONE : View.VISIBLE);
        }
        // The insets are replaced only when the top was consumed, keeping the left, right and
        // bottom values.
        if (originalTop != newTop) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The view applies the insets itself; if it returns different insets, those are returned
        // so the caller sees what it consumed.
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets onApplyWindowInsets = view.onApplyWindowInsets(windowInsets);
            if (!onApplyWindowInsets.equals(windowInsets)) {
                return WindowInsetsCompat.toWindowInsetsCompat(onApplyWindowInsets, view);
            }
        }
        return insets;
    }
}
