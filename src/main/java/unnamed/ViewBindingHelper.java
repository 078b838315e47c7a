/*
 * Static lookup; returns null when neither `rootView` nor any of its descendants has the id.
 */
package unnamed;

import android.view.View;

/**
 * View lookup of the hand-written view bindings: the view with this id inside the inflated root.
 */
public final class ViewBindingHelper {
    public static View findChildViewById(int id, View rootView) {
        return rootView.findViewById(id);
    }
}
