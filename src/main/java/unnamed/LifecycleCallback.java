/*
 * Interface that adds only an empty nested Holder interface to LifecycleListener.
 */
package unnamed;

public interface LifecycleCallback extends LifecycleListener {
    interface Holder {}
}
