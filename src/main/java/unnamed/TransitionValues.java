/*
 * Holds a view together with a map of captured values and a list of transitions. Two instances are
 * equal when they refer to the same view object and have equal maps. Both hashCode and toString
 * read the view's hash, so view must be set before either is called.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();

    public final ArrayList<Transition> transitions = new ArrayList<Transition>();
    public View view;

    /**
     * Leaves view null, so hashCode and toString throw a NullPointerException until view is
     * assigned.
     */
    @Deprecated
    public TransitionValues() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TransitionValues) {
            TransitionValues tv = (TransitionValues) o;
            return this.view == tv.view && this.values.equals(tv.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.view.hashCode();
        return values.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        String result = StringUtil.concat(StringUtil.newBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(view).append("\n").toString(), "    values:");
        // Keys are cast to String, so every map key must be a String for this loop to run.
        for (String key : (Set<String>) values.keySet()) {
            result = result + "    " + key + ": " + values.get(key) + "\n";
        }
        return result;
    }

    public TransitionValues(View view) {
        this.view = view;
    }

}
