/*
 * Keeps one static list, reachable under two names, and four final wrappers that forward to the
 * base class's permission helpers.
 */
package unnamed;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the main screen and the personal center: holds the home "more" menu dialog and the
 * page's own dialog, and the permission list both ask for.
 */
public abstract class DialogHost2 extends BaseActivity5 {
    /**
     * Static, so every instance and both names share one list, which lives as long as the process.
     */
    public static final ArrayList<String> items = new ArrayList<>();
    public static final ArrayList<String> sharedList = items;

    public Dialog menuDialog;
    public Dialog dialog;

    /**
     * setPendingItems and prepareList both just call addPermissionList. downloadItems and
     * processList likewise both call requestPermissions with their arguments unchanged.
     */
    public final void setPendingItems(List<String> list) {
        addPermissionList(list);
    }

    public final void prepareList(List<String> list) {
        addPermissionList(list);
    }

    public final void downloadItems(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }

    public final void processList(List<String> list, boolean finishOnDismiss, PermissionCallback callback) {
        requestPermissions(list, finishOnDismiss, callback);
    }
}
