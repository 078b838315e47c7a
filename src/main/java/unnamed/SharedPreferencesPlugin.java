/*
 * Connects a Flutter method channel for shared preferences to a PrefsHandler built from the
 * engine's context. onAttach creates the channel and handler and links them. onDetach tears them
 * down in reverse.
 */
package unnamed;

/**
 * Implementation of the shared_preferences plugin for Android.
 */
public final class SharedPreferencesPlugin implements EngineCallback {
  public MethodChannel channel;
  public PrefsHandler preferencesHandler;

  @Override
  public void onAttach(AttachArgs args) {
    channel = new MethodChannel(args.binding, "plugins.flutter.io/shared_preferences_android", PrefsCodec.INSTANCE);
    preferencesHandler = new PrefsHandler(args.context);
    channel.setMethodCallHandler(preferencesHandler);
  }

  @Override
  public void onDetach() {
    // Pending handler messages are dropped and the executor is shut down before the references are
    // cleared. onAttach must have run first, or these fields are null.
    preferencesHandler.handler.removeCallbacksAndMessages(null);
    preferencesHandler.executor.shutdown();
    preferencesHandler = null;
    channel.setMethodCallHandler(null);
    channel = null;
  }
}
