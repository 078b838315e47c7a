/*
 * Reads and writes single values in private SharedPreferences files named by the caller. The typed
 * getter or putter is chosen from the runtime type of the value or default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences保存工具
 */
public final class SharedPrefsUtils {
    public static String getString(Context context, String name, String key) {
        Object o = getValue(context, name, key, "");
        // A null context makes getValue return null, which becomes an empty string here.
        return o != null ? (String) o : "";
    }

    public static void putValue(Context context, String name, String key, Object value) {
        // A null context makes the call a no-op.
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, so it can only be read back as a
            // String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background and returns at once, so write failures are not
        // reported.
        editor.apply();
    }

    public static Object getValue(Context context, String name, String key, Object defVal) {
        if (context == null) return null;
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A stored value of a different type than the default makes SharedPreferences throw
        // ClassCastException.
        if (defVal instanceof String) {
            return sp.getString(key, (String) defVal);
        } else if (defVal instanceof Integer) {
            return sp.getInt(key, (Integer) defVal);
        } else if (defVal instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defVal);
        } else if (defVal instanceof Float) {
            return sp.getFloat(key, (Float) defVal);
        } else if (defVal instanceof Long) {
            return sp.getLong(key, (Long) defVal);
        }
        // A default of any other type, including null, returns null.
        return null;
    }
}
