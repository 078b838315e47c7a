/*
 * Static wrappers around two platform calls: setting insets for a type mask on a
 * WindowInsets.Builder, and clearing the light navigation bar appearance on a
 * WindowInsetsController.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
    public static void setInsets(WindowInsets.Builder builder, int insetsTypeMask, Insets insets) {
        builder.setInsets(insetsTypeMask, insets);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // The mask limits the change to the light navigation bar bit, so appearance 0 clears that
        // bit and leaves the other appearance flags as they are.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
