/*
 * Static helpers over Android system services, plus one shared static url. Each helper falls back
 * to a fixed value instead of failing. The Android ID is never null. The version code is 0 when
 * the package lookup fails. The network type is -1 when there is no connectivity service or no
 * active network.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Device and network facts for the map SDK, and the service address it was bound with.
 */
public final class ProviderHolder {
    /**
     * Shared across the process and not synchronized; null until something assigns it.
     */
    public static String url;

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The type of the active network, or -1 without one. */
    public static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // When a network is active, the result is a ConnectivityManager type constant such as
        // TYPE_WIFI or TYPE_MOBILE.
        return info == null ? -1 : info.getType();
    }
}
