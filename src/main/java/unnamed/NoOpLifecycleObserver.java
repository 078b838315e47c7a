/*
 * Lifecycle callback whose start, stop and destroy handlers each return at once, with no side
 * effects.
 */
package unnamed;

/**
 * 没有实际操作
 */
public final class NoOpLifecycleObserver implements LifecycleCallback {
    @Override
    public final void onStart() {
        return;
    }

    @Override
    public final void onDestroy() {
        return;
    }

    @Override
    public final void onStop() {
        return;
    }
}
