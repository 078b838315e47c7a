/*
 * Holds the window's system UI flags in systemUiFlags and writes them to the decor view only when
 * updateSystemUiOverlays is called. The constructor also hooks the decor view's visibility-change
 * listener and posts each change as a DeferredAction bound to this plugin.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The system UI overlays a Flutter page asks for, applied to its activity's window: by default the
 * page lays out under the status bar. Changes of the system UI visibility are told to the page on
 * the platform channel.
 */
public final class PlatformUiPlugin {
    public final Activity activity;
    public final MethodChannel channel;
    public int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public PlatformUiPlugin(Activity activity, MethodChannel channel) {
        this.activity = activity;
        this.channel = channel;
        final View decorView = activity.getWindow().getDecorView();
        // post moves the work to a later turn of the UI thread instead of running it inside the
        // listener.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> decorView.post(new DeferredAction(visibility, 1, this)));
    }

    public final void updateSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }
}
