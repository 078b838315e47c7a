/*
 * Static helpers on an activity's window. They draw content behind a transparent status bar, set
 * the bar colours, and switch the status bar icon contrast from a colour's luminance.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status and navigation bar helpers of the album screens.
 */
public final class StatusBarUtils {

    public static void setTransparentStatus(Activity activity) {
        Window window = activity.getWindow();
        // OR-ing keeps the flags already set. LAYOUT_FULLSCREEN lets content extend under the
        // status bar, and LAYOUT_STABLE keeps the insets steady when the bars change.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Same effect as setTransparentStatus.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        setTransparentStatus(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Dark status bar icons when the given colour is light. */
    public static void setStatusBarDarkMode(Activity activity, int color) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The threshold is 0.5 on relative luminance. White (1.0) sets the light-status-bar flag,
        // so the icons turn dark; black (0.0) clears it.
        boolean light = Color.luminance(color) > 0.5f;
        // Only the LIGHT_STATUS_BAR bit changes; all other flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
