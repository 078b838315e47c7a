/*
 * Sets a view's accessibility pane title through one static call.
 */
package unnamed;

import android.view.View;

public final class AccessibilityHelper {
    public static void setPaneTitle(String paneTitle, View view) {
        view.setAccessibilityPaneTitle(paneTitle);
    }
}
