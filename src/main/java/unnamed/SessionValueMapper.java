/*
 * View matcher for FocusUtils that accepts a view when it has focus or contains the focused view.
 */
package unnamed;

import android.view.View;

/**
 * Matches a view that has focus or holds the focused view.
 */
public final class SessionValueMapper implements FocusUtils.Matcher {
    public final int kind;

    public SessionValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matchesAnyClass(View view) {
        // Android's hasFocus is true for the focused view and for any ancestor of it, so
        // containers match too.
        return view.hasFocus();
    }
}
