/*
 * Callbacks for start, stop and destroy of whatever the listener is registered with.
 */
package unnamed;

/**
 * Told when its host (a request manager, a target, an observer) starts, stops or is destroyed.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
