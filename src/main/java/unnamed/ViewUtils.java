/*
 * Holds two static view helpers. isScrollable decides by type alone whether a view scrolls its own
 * content. measureHeight runs a measure pass without a parent to get a view's natural or fixed
 * height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

/**
 * Helpers for views that scroll their content by themselves.
 */
public abstract class ViewUtils {
    /**
     * Only the type is checked, so a matching view counts as scrollable even when its content
     * fits.
     */
    public static boolean isScrollable(View view) {
        return view instanceof android.widget.AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a parent spec of 0, a positive layout width becomes EXACTLY that width, while
        // MATCH_PARENT and WRAP_CONTENT give an unspecified width.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int heightSpec;
        int lpHeight = params.height;
        // A fixed height, for example 120, gives EXACTLY 120; MATCH_PARENT, WRAP_CONTENT or 0
        // leave the height unspecified, so the view reports the height its content needs.
        if (lpHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        // The result comes from this pass, and the view keeps these measured sizes until it is
        // measured again.
        return view.getMeasuredHeight();
    }
}
