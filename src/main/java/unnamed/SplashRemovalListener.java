/*
 * Listener that, when completion is reported, removes itself from the engine's renderer, runs the
 * stored Runnable, and then notifies the FlutterUiHost in field c, unless field d is itself a
 * FlutterUiHost. Cancellation does nothing.
 */
package unnamed;

public final class SplashRemovalListener implements ActionCallback {

    @Override
    public final void onComplete() {
        // Unregistering first means the renderer won't deliver this listener a second signal, so
        // the callback runs once per registration.
        this.engine.renderer.removeIsDisplayingFlutterUiListener(this);
        this.callback.run();
        io.flutter.embedding.android.a aVar = this.activity;
        if (!(aVar.d instanceof FlutterUiHost)) {
            FlutterUiHost uiHost = aVar.c;
            if (uiHost != null) {
                uiHost.onFlutterUiShown();
            }
        }
    }

    @Override
    public final void onCancel() {
    }
    public final io.flutter.embedding.android.a activity;
    public final io.flutter.embedding.engine.a engine;
    public final Runnable callback;
    public SplashRemovalListener(io.flutter.embedding.android.a activity, io.flutter.embedding.engine.a flutterEngine, Runnable callback) {
        this.activity = activity;
        this.engine = flutterEngine;
        this.callback = callback;
    }
}
