/*
 * Declares the two methods a page must implement to continue after its permission request.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A screen that asks for PERMISSIONS on a tap (ContextMenuClickListener case 6) and goes on in
 * its own onPermissionsGranted / onPermissionsDenied.
 */
public abstract class PermissionPage extends BaseActivityParent {
    /**
     * Static, so one list is shared by every page.
     */
    public static final ArrayList<String> PERMISSIONS = new ArrayList<>();

    public abstract void onPermissionsGranted();

    public abstract void onPermissionsDenied();
}
