/*
 * Base activity that applies the app-wide locale on creation and offers a check-then-request
 * permission flow. checkAndRequestPermissions calls onPermissionsGranted at once when nothing is
 * missing, otherwise requests only the missing permissions; onRequestPermissionsResult then maps
 * the system's answer to onPermissionsGranted(requestCode) or onPermissionsDenied(). Subclasses
 * override those two empty hooks, and refresh simply goes back.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Locale;

public class PermissionActivity extends BaseActivity implements Refreshable {
    public static final String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] STORAGE_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the locale in the activity's resource configuration after super.onCreate, so
        // resources resolved from then on use the stored locale.
        Locale currentLocale = LocaleSettingsHolder.getInstance().locale;
        Configuration newConfig = getResources().getConfiguration();
        newConfig.setLocale(currentLocale);
        getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
    }

    @Override
    public final void refresh() {
        onBackPressed();
    }

    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Called with no request code, so a subclass cannot tell which request was denied.
     */
    public void onPermissionsDenied() {
    }

    public final void checkAndRequestPermissions(String[] permissions, int requestCode) {
        // The capacity of 2 is only a starting size; the list grows for longer arrays.
        ArrayList<String> missing = new ArrayList<>(2);
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as missing.
            if (DensityUtil.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionsGranted(requestCode);
        } else {
            String[] missingArray = new String[missing.size()];
            missing.toArray(missingArray);
            // Only the missing ones are requested, e.g. with CAMERA already granted, asking for
            // CAMERA_STORAGE_PERMISSIONS requests just the two storage permissions.
            PermissionRequester.requestPermissions(requestCode, this, missingArray);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single PERMISSION_DENIED makes the whole request denied. An empty result array
        // counts as granted.
        boolean allGranted = true;
        int length = grantResults.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            } else {
                index++;
            }
        }
        if (allGranted) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied();
        }
    }
}
