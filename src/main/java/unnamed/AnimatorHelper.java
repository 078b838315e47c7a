/*
 * dpToPx multiplies by the system display density and adds 0.5 before truncating, which rounds to
 * the nearest pixel. For example, 10 dp at density 2.75 gives 28.
 */
package unnamed;

import android.content.res.Resources;

/**
 * The starting alpha of the list items' fade-in, and the dp-to-pixel conversion the refresh
 * headers use.
 */
public final class AnimatorHelper {
    public final float from;

    public AnimatorHelper(float from) {
        this.from = from;
    }

    public static int dpToPx(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
