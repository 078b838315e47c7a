/*
 * Wraps ActivityCompat.requestPermissions, taking the request code first.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions; the answer comes to the activity's
 * onRequestPermissionsResult with the request code.
 */
public final class PermissionRequester {

    public static void requestPermissions(int requestCode, Activity activity, String[] permissions) {
        // ActivityCompat takes the activity, then the permissions, then the code, so the arguments
        // are reordered here.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
