/*
 * Lazily opens the "aegis" SharedPreferences in device-protected storage once and keeps it in a
 * static field for every later caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AegisPrefs {
    public static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls create a single instance; once cached, the
     * context argument is ignored.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context
                    .createDeviceProtectedStorageContext()
                    .getSharedPreferences("aegis", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
