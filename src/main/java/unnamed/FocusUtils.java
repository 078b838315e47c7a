/*
 * A depth-first search that asks the matcher about each view, parent before children.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Focus checks over a view hierarchy.
 */
public final class FocusUtils {

    public interface Matcher {
        boolean matchesAnyClass(View view);
    }

    /** True when the view or any view below it matches. */
    public static boolean isFocusTarget(View view, Matcher matcher) {
        // A null view, or a group with no matching view, yields false; the search stops at the
        // first match.
        if (view == null) {
            return false;
        }
        if (matcher.matchesAnyClass(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (isFocusTarget(group.getChildAt(i), matcher)) {
                    return true;
                }
            }
        }
        return false;
    }
}
