/*
 * Lets lifecycle listeners be added to and removed from an object.
 */
package unnamed;

public interface Subscribable {
  void addListener(LifecycleListener lifecycleListener);

  void removeListener(LifecycleListener lifecycleListener);
}
