/*
 * Reads colors from the current theme and checks that a view sits under an AppCompat theme.
 * getDisabledColor first tries resolveColorStateList and, when that gives no stateful list, fades
 * the color from getThemeColor by the theme's disabledAlpha. Both lookups put the attribute into
 * the shared ATTR_BUFFER just before reading it, and each recycles its TypedArray in a finally
 * block so it is returned even when reading throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public final class AppCompatThemeHelper {

    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    /**
     * A negative attribute id matches states that lack that attribute, so this selects the color
     * for a view that is not enabled.
     */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};

    public static final int[] EMPTY_STATE = new int[0];

    /**
     * Reused one-slot attribute array; index 0 is overwritten right before each lookup.
     */
    public static final int[] ATTR_BUFFER = new int[1];

    public static void checkAppCompatTheme(final Context context, final View view) {
        final TypedArray actionBarTheme = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            // A missing windowActionBar value only logs an error. The view is still used.
            if (!actionBarTheme.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            actionBarTheme.recycle();
        }
    }

    public static int getDisabledColor(final Context context, final int attr) {
        final ColorStateList csl = resolveColorStateList(context, attr);
        // A list that is not stateful has one color for all states and cannot supply a disabled
        // variant, so the alpha path is used instead.
        if ((csl != null) && csl.isStateful()) {
            final int[] state = STATE_DISABLED;
            return csl.getColorForState(state, csl.getDefaultColor());
        } else {
            final ThreadLocal<TypedValue> value = TEMP_VALUE;
            TypedValue mTmpValue = value.get();
            if (mTmpValue == null) {
                mTmpValue = new TypedValue();
                value.set(mTmpValue);
            }
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, mTmpValue, true);
            float disabledAlpha = mTmpValue.getFloat();
            int color = getThemeColor(context, attr);
            // Scales the existing alpha rather than replacing it: alpha 255 with disabledAlpha 0.5
            // gives round(127.5) = 128.
            int alpha = Math.round(Color.alpha(color) * disabledAlpha);
            return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
        }
    }

    public static int getThemeColor(final Context context, final int attr) {
        ATTR_BUFFER[0] = attr;
        final TypedArray a = context.obtainStyledAttributes(null, ATTR_BUFFER);
        try {
            // Gives 0, transparent black, when the theme has no color for the attribute.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(final Context context, final int attr) {
        ATTR_BUFFER[0] = attr;
        final TypedArray a = context.obtainStyledAttributes(null, ATTR_BUFFER);
        try {
            if (a.hasValue(0)) {
                // A referenced resource is loaded through the context so selector states resolve;
                // a literal color has id 0 and skips this step.
                int resId = a.getResourceId(0, 0);
                if (resId != 0) {
                    ColorStateList csl = context.getColorStateList(resId);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            // Fallback for literal colors; null when the theme has no value, which
            // getDisabledColor checks.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
