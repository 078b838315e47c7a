/*
 * Holds the root, title and content views of a screen and returns the root through
 * RootViewProvider. The first constructor takes a ConstraintLayout root, a FrameLayout content
 * area and a caller-chosen layoutType. The second takes a LinearLayout root with a WebView as
 * content and fixes layoutType at 2. getRoot chooses its cast from layoutType.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.TitleView;

public final class RootViewBinding implements RootViewProvider {

    public final int layoutType;

    public final ViewGroup rootLayout;

    public final TitleView titleView;

    public final ViewGroup contentView;

    public RootViewBinding(ConstraintLayout layout, FrameLayout content, TitleView titleView, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = layout;
        this.contentView = content;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        // Types 0 and 1 cast the root to ConstraintLayout and any other value casts it to
        // LinearLayout, so passing 2 or more to the first constructor makes this throw
        // ClassCastException.
        switch (layoutType) {
            case 0: {
                switch (layoutType) {
                    case 0: {
                        return (ConstraintLayout) rootLayout;
                    }
                    default:
                        return (ConstraintLayout) rootLayout;
                }
            }
            case 1: {
                switch (layoutType) {
                    case 0: {
                        return (ConstraintLayout) rootLayout;
                    }
                    default:
                        return (ConstraintLayout) rootLayout;
                }
            }
            default: {
                return (LinearLayout) rootLayout;
            }
        }
    }

    public RootViewBinding(LinearLayout layout, TitleView titleView, WebView webView) {
        this.layoutType = 2;
        this.rootLayout = layout;
        this.titleView = titleView;
        this.contentView = webView;
    }
}
