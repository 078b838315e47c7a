/*
 * Supplies the map key and the app's package name, label and version name, all read through the
 * PackageManager. The key is loaded lazily: getKey runs init, which fills the shared static key at
 * most once and leaves a key that is already present untouched. Every getter returns an empty
 * string rather than null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The map SDK key and the app's identity. The key is the one set, else the
 * "com.amap.api.v2.apikey" meta-data of the manifest.
 */
public final class ApiKeyProvider {
    /**
     * Shared by all callers; a value assigned directly before the first getKey takes precedence
     * over the manifest value.
     */
    public static String key;

    public static void init(Context context) {
        if (!TextUtils.isEmpty(key)) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data, and key then stays null.
            if (metaData != null) {
                key = metaData.getString("com.amap.api.v2.apikey");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure key keeps its old value, so getKey returns an empty string.
            e.printStackTrace();
        }
    }

    public static String getKey(Context context) {
        init(context);
        return key == null ? "" : key;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
