package unnamed;

/**
 * Combines LifecycleEventObserver and LifecycleObserver into one type and declares nothing of its own.
 */
@Deprecated
public interface DeprecatedCompositeListener extends androidx.lifecycle.LifecycleEventObserver, androidx.lifecycle.LifecycleObserver {
}
