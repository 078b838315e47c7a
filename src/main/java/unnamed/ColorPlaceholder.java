/*
 * Holds a transparent ColorDrawable with a width and height, all fixed when constructed.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class ColorPlaceholder {
    public final Drawable placeholder;
    public final int widthValue;
    public final int heightValue;

    /**
     * Color.alpha(0) is 0, so the ternary always yields 0 and the drawable is transparent; the
     * sizes are stored without checks.
     */
    public ColorPlaceholder(int _width, int _height) {
        // 基色为 0，alpha 为 0，得到透明的 ColorDrawable
        Drawable d = new ColorDrawable(Color.alpha(0) != 0 ? Color.argb(0xFF, Color.red(0), Color.green(0), Color.blue(0)) : 0);
        placeholder = d;
        widthValue = _width;
        heightValue = _height;
    }
}
