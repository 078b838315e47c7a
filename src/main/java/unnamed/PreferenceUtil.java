/*
 * Reads one boolean flag from the private AMSKLG_CFG file, answering defaultValue when the key is
 * absent or no context is given.
 */
package unnamed;

import android.content.Context;

/**
 * Settings of the map SDK, in the "AMSKLG_CFG" preferences.
 */
public final class PreferenceUtil {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
