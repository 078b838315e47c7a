/*
 * Holds the system message screen's root and its back container, both set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for activity_system_message; only the back container is used.
 */
public final class ActivitySystemMessageBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final LinearLayout containerBack;

    public ActivitySystemMessageBinding(ConstraintLayout root, LinearLayout containerBack) {
        this.root = root;
        this.containerBack = containerBack;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed first.
        return root;
    }
}
