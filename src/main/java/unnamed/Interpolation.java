/*
 * Static helpers. Every RecyclerView method, whatever its name, only sets a new
 * DefaultItemAnimator. concat and format both join a prefix and an integer. The class also has a
 * debug log call, a text colour taken from a colour resource, and a linear step.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small shared helpers: a list's default item animator (under the several names its callers
 * use), text joins for messages, a text colour from a resource, and a linear step.
 */
public final class Interpolation {

    /**
     * A new animator each call, so lists never share one animator instance.
     */
    private static void useDefaultItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void configureRecyclerView(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void initRecyclerView(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void configure(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void applyDefaults(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    /**
     * Like every sibling here, it only sets a new DefaultItemAnimator.
     */
    public static void disableChangeAnimation(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void applyRecyclerDefaults(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void initRecycler(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void apply(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void setupRecyclerView(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void configFastScroller(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void setup(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void prepareRecycler(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void attach(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    public static void applyTo(RecyclerView recyclerView) { useDefaultItemAnimator(recyclerView); }

    /**
     * For example, "No." and 5 give "No.5". format below returns the same.
     */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String format(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The tag comes last, and the message and data are joined with no separator between them.
     */
    public static void log(String message, String data, String tag) {
        Log.d(tag, message + data);
    }

    /**
     * ContextCompat resolves the colour for the context's theme on every API level.
     */
    public static void applyTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    // (to - from) * fraction + base
    public static float interpolate(float to, float from, float fraction, float base) {
        // Example: to 10, from 4, fraction 0.5 and base 4 give 6 × 0.5 + 4 = 7. With base equal to
        // from, this moves that fraction of the way from from to to.
        return (to - from) * fraction + base;
    }
}
