package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The system UI overlays a Flutter page asks for, applied to its activity's window: by default the
 * page lays out under the status bar.
 */
public final class PlatformUiPlugin {
    public final Activity activity;
    public int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public PlatformUiPlugin(Activity activity) {
        this.activity = activity;
    }

    public final void updateSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }
}
