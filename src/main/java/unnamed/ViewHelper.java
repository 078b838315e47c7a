/*
 * Static pass-throughs: lookups by id, and text checks, text reads and drawable setting delegated
 * to `Logger3` and `DisplayUtils`.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * View lookups and field text for the forms and the hand-written view bindings.
 */
public final class ViewHelper {

    public static View findChildViewById(int id, View rootView) {
        return rootView.findViewById(id);
    }

    /**
     * A view the binding requires but does not keep.
     */
    public static View bind(View view) {
        // Returns its argument unchanged, with no lookup or check.
        return view;
    }

    public static boolean isEmpty(TextView view) {
        return Logger3.isEmpty(view);
    }

    public static String getTimeValue(TextView view) {
        return Logger3.getText(view);
    }

    /**
     * The arguments are only reordered for `DisplayUtils.setDrawable`; what `left` changes is
     * decided there.
     */
    public static void setTextIcon(int drawableId, TextView view, boolean left) {
        DisplayUtils.setDrawable(drawableId, view, left);
    }
}
