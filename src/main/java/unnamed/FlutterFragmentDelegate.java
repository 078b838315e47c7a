/*
 * The host fragment creates it on attach and releases it on detach; onAttach fetches the shared
 * engine and opens a platform plugin on the "flutter/platform" channel. Every forwarding method
 * first checks that the host is still set, so calls after onDetach throw instead of acting.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Ties a Flutter fragment to the shared engine while it is attached. The engine here runs no Dart
 * code, so intents and leave hints end with it.
 */
public final class FlutterFragmentDelegate {
    public static final String TAG = "FlutterActivityAndFragmentDelegate";
    public FlutterHostFragment host;
    public FlutterEngine engine;
    public PlatformUiPlugin platformPlugin;

    public FlutterFragmentDelegate(FlutterHostFragment host) {
        this.host = host;
    }

    public final void onAttach(Activity activity) {
        ensureAlive();
        // The engine is the shared one from PushDispatcher, not one made per fragment.
        engine = PushDispatcher.Holder.INSTANCE.getEngine();
        platformPlugin = new PlatformUiPlugin(activity, new MethodChannel(engine.c, "flutter/platform", AlbumResult.INSTANCE));
    }

    public final void ensureAlive() {
        if (host == null) {
            throw new IllegalStateException("Cannot execute method on a destroyed FlutterActivityAndFragmentDelegate.");
        }
    }

    public final void onNewIntent(Intent intent) {
        ensureAlive();
        // Only logged; nothing is passed on.
        Log.v(TAG, "Forwarding onNewIntent() to FlutterEngine: " + intent);
    }

    public final void onUserLeaveHint() {
        ensureAlive();
        Log.v(TAG, "Forwarding onUserLeaveHint() to FlutterEngine.");
    }

    public final void onDetach() {
        // Clearing host is what makes ensureAlive fail from now on; engine and plugin are dropped
        // so the delegate no longer holds them.
        host = null;
        engine = null;
        platformPlugin = null;
    }
}
