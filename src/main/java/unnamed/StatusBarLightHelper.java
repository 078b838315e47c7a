/*
 * Despite the method's name, it toggles only the window's light navigation bar appearance. Turning
 * it on also clears the translucent navigation flag and lets the window draw system bar
 * backgrounds. Turning it off clears only the light flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarLightHelper extends WindowBarController {

    // 134217728 is FLAG_TRANSLUCENT_NAVIGATION, MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
    // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
    @Override
    public final void setLightStatusBar(boolean isLight) {
        Window window = this.window;
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // OR-ing keeps the other system UI flags already set on the decor view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public StatusBarLightHelper(Window window, View root) {
        super(window, root);
    }

}
