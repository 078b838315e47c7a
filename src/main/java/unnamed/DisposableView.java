/*
 * Exposes a View together with a dispose call for its owner to invoke.
 */
package unnamed;

import android.view.View;

/**
 * 可回收的View
 */
public interface DisposableView {
    View getView();
    void dispose();
}
