/*
 * Many aliases for the same ContextCompat lookups: colours, drawables and the permission check.
 * The instance methods of the shared object and the static methods of the nested classes all
 * forward straight to ContextCompat, so every name gives the same result for the same context and
 * id. lock, LOCK and theme are one Object, and instance, resolver and colors are one
 * ColorResources. Code holding different names therefore shares the same object.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * ≈ androidx.core ContextCompat: colours, drawables and permission checks, reached under the
 * several names the callers use. All of them read the context's own resources.
 */
public final class ColorResources {
    /**
     * One object under three names, so synchronizing on any of them contends with the others.
     */
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static final Object theme = lock;
    /**
     * The single instance. resolver and colors below are the same reference, so == between any two
     * of them is true.
     */
    public static final ColorResources instance = new ColorResources();
    public static final ColorResources resolver = instance;
    public static final ColorResources colors = instance;

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. It only
     * checks and never prompts the user.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Resolves a colour resource to an ARGB int, with the context's theme applied from API 23 on.
     */
    public int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Same lookup as getColor under another name; both give the same value.
     */
    public int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Loads the drawable for the id through ContextCompat, using the context's theme.
     */
    public Drawable resource(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Static forms of the colour and drawable lookups, for callers with no instance at hand.
     */
    public static final class Compat {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }

        /**
         * This reads any drawable id, not a theme attribute, and behaves exactly like getDrawable
         * above.
         */
        public static Drawable getThemeBoardRes(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class Impl {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Api {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /**
     * Two names for the same colour lookup; getColor and resolve give equal results.
     */
    public static final class Api23 {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorAccess {
        public static int content(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorApi {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /**
     * Inside ColorResources, the simple name ColorCompat means this nested class, not the
     * top-level ColorCompat.
     */
    public static final class ColorCompat {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorGetter {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorLoader {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorLookup {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorResolver {
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /**
     * Both methods forward to the same ContextCompat call.
     */
    public static final class Resolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /**
     * The five drawable holders from here on (DrawableApi, DrawableHelper, DrawableLoader,
     * DrawableLookup and Loader) differ only in name.
     */
    public static final class DrawableApi {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableLoader {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableLookup {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class Loader {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
