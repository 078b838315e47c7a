/*
 * Lifecycle owner that also exposes its back-press dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedHost extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
