/*
 * Implementations continue after a permission request through onGranted or onDenied.
 */
package unnamed;

/**
 * Answer to a permission request made through BaseActivityParent.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
