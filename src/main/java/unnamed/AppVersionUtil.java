/*
 * Looks up an installed package's version name through the app-wide context. Every failure returns
 * an empty string rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtil {
    public static String getVersionName(String packageName) {
        Context context = AppUtils.appContext;
        // If AppUtils has no context set yet, no lookup is attempted.
        if (context == null) {
            return "";
        }
        // A missing package, any other exception, and any other throwable each log a different
        // message and return "".
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AlbumResult.log("f", "getVersion NameNotFoundException : " + e.getMessage());
            return "";
        } catch (Exception e) {
            AlbumResult.log("f", "getVersion: " + e.getMessage());
            return "";
        } catch (Throwable throwable) {
            AlbumResult.log("f", "throwable");
            return "";
        }
    }
}
