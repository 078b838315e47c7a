/*
 * Three nested holders whose getColor all forward to ContextCompat.getColor. On API 23 and later
 * that applies the context's theme. The LOCK object is kept alongside them.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ≈ androidx.core ContextCompat colour lookups, under the names its callers use.
 */
public final class ColorCompat {
    public static final Object LOCK = new Object();

    public static final class Impl {
        public static int getColor(Context context, int id) {
            // Gives the colour as an ARGB int. An unknown id makes the resources lookup throw
            // Resources.NotFoundException.
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Resolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Api23 {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
