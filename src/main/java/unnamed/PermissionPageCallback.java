/*
 * Adapts PermissionCallback to a PermissionPage by forwarding each answer to the page's matching
 * abstract method, so a page needs no callback class of its own.
 */
package unnamed;

/**
 * Hands the answer of a PermissionPage's request back to the page.
 */
public final class PermissionPageCallback implements PermissionCallback {
    public final PermissionPage page;

    public PermissionPageCallback(PermissionPage page) {
        this.page = page;
    }

    @Override
    public final void onGranted() {
        page.onPermissionsGranted();
    }

    @Override
    public final void onDenied() {
        page.onPermissionsDenied();
    }
}
