package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Combines LifecycleOwner and Refreshable and adds no members of its own.
 */
public interface Selectable extends LifecycleOwner, Refreshable {
}
