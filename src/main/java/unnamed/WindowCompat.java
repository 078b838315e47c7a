/*
 * One-call helpers that turn off a popup's touch modality, clear a notification's bubble metadata
 * and set system window insets on an insets builder.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Static wrappers around single platform setter calls.
 */
public final class WindowCompat {

  public static void disableTouchModal(StyledPopupWindow window) {
    window.setTouchModal(false);
  }

  public static void clearBubbleMetadata(Notification.Builder builder) {
    builder.setBubbleMetadata(null);
  }

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }
}
