/*
 * Wraps a layout's root view so it can be passed where a RootViewProvider is expected.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the included divider layout: a single view.
 */
public final class DividerBinding implements RootViewProvider {
    public final View rootView;

    public DividerBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Fails at once with a NullPointerException naming rootView instead of building a binding
     * around null.
     */
    public static DividerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new DividerBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
