/*
 * Holds a ConstraintLayout, two views and a kind code, and returns the layout as the root view.
 * Both switch branches return the same layout, so the kind never changes the result, and the two
 * extra views are only stored.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutRootProvider implements RootViewProvider {
    @Override
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
    public final int kind;
    public final ConstraintLayout layout;
    public final View view;
    public final View secondView;

    public LayoutRootProvider(ConstraintLayout layout, View view, View view2, int i) {
        this.kind = i;
        this.layout = layout;
        this.view = view;
        this.secondView = view2;
    }
}
