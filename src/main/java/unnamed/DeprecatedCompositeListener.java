package unnamed;

/**
 * Combines Observer3 and LifecycleAware into one type and declares nothing of its own.
 */
@Deprecated
public interface DeprecatedCompositeListener extends Observer3, LifecycleAware {
}
