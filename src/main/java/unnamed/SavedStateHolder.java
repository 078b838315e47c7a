/*
 * Lifecycle holder that also exposes a SavedStateRegistry for state saving.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateHolder extends LifecycleHolder {
    SavedStateRegistry getSavedStateRegistry();
}
