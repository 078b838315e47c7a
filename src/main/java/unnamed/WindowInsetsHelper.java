/*
 * Requests dark status bar icons for a light background. The light-status-bars flag is passed as
 * both value and mask, so only that bit changes.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
