/*
 * Sets only the light navigation bar appearance bit (16), using it as the mask so other bits stay
 * unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class StatusBarHelper {
    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }
}
