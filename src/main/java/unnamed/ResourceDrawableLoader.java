/*
 * Loads a drawable resource, trying ResourceDrawables first and falling back to the framework
 * Resources lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceDrawableLoader {

    /**
     * Cleared after the first NoClassDefFoundError, so later calls go straight to the framework
     * lookup.
     */
    public static volatile boolean useVectorCompat = true;

    public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
        try {
            if (useVectorCompat) {
                // A non-null theme is applied by wrapping resourceContext in a
                // ContextThemeWrapper.
                return ResourceDrawables.getDrawable(theme != null ? new androidx.appcompat.view.ContextThemeWrapper(resourceContext, theme) : resourceContext, id);
            }
        } catch (NoClassDefFoundError e) {
            useVectorCompat = false;
        } catch (IllegalStateException e) {
            // Resources from another package are loaded through ColorResources; within the same
            // package the exception is rethrown.
            if (!context.getPackageName().equals(resourceContext.getPackageName())) {
                return ColorResources.instance.resource(resourceContext, id);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // fall back to the framework lookup below
        }
        // With no theme given, resourceContext's own theme is used.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        return resourceContext.getResources().getDrawable(id, theme);
    }
}
