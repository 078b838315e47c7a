package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A lifecycle owner that also exposes its back-press dispatcher.
 */
public interface BackPressedHost extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
