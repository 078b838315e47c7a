/*
 * Looks up a colour by resource id through ContextCompat, which also applies the context's theme
 * on platforms that support themed colours.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource as a colour value.
 */
public final class ResourceUtils {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
