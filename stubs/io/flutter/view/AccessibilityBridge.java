// Stand-in for the Flutter accessibility bridge (no Dart semantics tree, so it never consumes an event).
package io.flutter.view;

import android.view.MotionEvent;

public class AccessibilityBridge {
    public boolean onAccessibilityHoverEvent(MotionEvent event, boolean ignorePlatformViews) {
        // Flutter's bridge can return true here, when touch exploration is on and it handles the
        // hover.
        return false;
    }
}
