/*
 * The root activity adds runtime permission handling on top of AppCompatActivity.
 * requestPermissions stores the callback and the finishOnDismiss choice, and checks which
 * permissions are missing. If the system wants a rationale, it shows a reason dialog first;
 * otherwise it asks at once and records what was asked. onRequestPermissionsResult reports the
 * outcome to the stored callback, and opens a settings dialog when a refusal came without a
 * rationale.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Root of the app's activities: runtime permission requests with a reason dialog before asking
 * again and a settings dialog once the user refused for good.
 */
public class BaseActivityParent extends AppCompatActivity {
    /**
     * The request code sent with ActivityCompat.requestPermissions; results with any other code
     * are ignored.
     */
    public static final int PERMISSION_REQUEST = 1101;

    public final Activity activity = this;
    public boolean finishOnDismiss;
    /**
     * Deduplicated by a linear contains check, keeping first-added order.
     */
    public final ArrayList<String> permissions = new ArrayList<>();
    public final HashSet<String> askedPermissions = new HashSet<>();
    public PermissionCallback permissionCallback;

    /**
     * All the list-adding aliases below funnel here, so they behave the same.
     */
    public final void addPermissionList(List<String> list) {
        for (String permission : list) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    public final void registerPermissions(List<String> list) {
        addPermissionList(list);
    }

    public final void preparePermissions(List<String> list) {
        addPermissionList(list);
    }

    public final void getPermissions(List<String> list) {
        addPermissionList(list);
    }

    public final void addPermissions(List<String> list) {
        addPermissionList(list);
    }

    public final void setPermissions(List<String> list) {
        addPermissionList(list);
    }

    /**
     * Asks for the permissions of list that are not granted yet. With finishOnDismiss, closing
     * the reason or settings dialog also closes the page.
     */
    public final void requestPermissions(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        // Kept on the instance, so a second call before the result arrives replaces the callback
        // that will be told.
        this.finishOnDismiss = finishOnDismiss;
        permissionCallback = callback;
        ArrayList<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // Becomes true if any missing permission wants a rationale. Example: one denied
                // earlier and one never asked yields true, so the reason dialog comes first for
                // both.
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        // With everything already granted, onGranted runs synchronously and no dialog or system
        // prompt appears.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        String[] items = missing.toArray(new String[0]);
        // Here the system request is deferred to DialogClickListener4, which receives the missing
        // names. The negative button goes to DialogFinishListener.
        if (explain) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage("该功能需要您授予相应权限，请允许")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogClickListener4(this, items))
                    .setNegativeButton("取消", new DialogFinishListener(this))
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, items, PERMISSION_REQUEST);
            // Runs right after the system prompt is started; it does not wait for the user's
            // answer.
            onItemsSelected(items);
        }
    }

    public final void checkPermissions(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }

    public final void requestPermissionList(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }

    public final void loadPermissionList(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }

    public final void requestPermissionsWithCallback(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }

    public final void askPermissions(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }

    /**
     * Notes the permissions that were just asked for, so a refusal "for good" can be told from a
     * first refusal.
     */
    public void onItemsSelected(String[] items) {
        for (String item : items) {
            askedPermissions.add(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        // Results for other request codes are ignored, as are results when no callback was ever
        // stored.
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) {
            return;
        }
        boolean granted = true;
        boolean never = false;
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // A denial with no rationale wanted is counted as "never". Example: denied with
                // don't-ask-again sets never, while a plain first denial does not.
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(this, names[i]);
            }
        }
        if (granted) {
            permissionCallback.onGranted();
            return;
        }
        // onDenied always runs before the settings dialog, whether or not that dialog follows.
        permissionCallback.onDenied();
        if (never) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage("权限已被禁止，请到应用设置中开启")
                    .setCancelable(false)
                    .setPositiveButton("去设置", new OpenAppSettingsListener(this))
                    .setNegativeButton("取消", new DialogFinishListener(this))
                    .show();
        }
    }
}
