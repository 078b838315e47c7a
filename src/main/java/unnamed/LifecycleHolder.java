/*
 * Deprecated LifecycleOwner subtype that redeclares getLifecycle with the AndroidX Lifecycle
 * return type.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface LifecycleHolder extends LifecycleOwner {
    androidx.lifecycle.Lifecycle getLifecycle();
}
