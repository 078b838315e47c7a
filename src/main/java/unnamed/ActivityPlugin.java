/*
 * The lifecycle callbacks form two pairs: attach and detach, plus the detach and reattach around a
 * configuration change. Only attach receives the ActivityBinding.
 */
package unnamed;

/**
 * A plugin told when the activity hosting the engine comes and goes.
 */
public interface ActivityPlugin {
    void onAttachedToActivity(EnginePluginRegistry.ActivityBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges();

    void onDetachedFromActivity();
}
