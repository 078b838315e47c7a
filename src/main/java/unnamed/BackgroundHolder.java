/*
 * Holds a background object with a width and height; the two-argument form uses a transparent
 * ColorDrawable, the empty form a 16-slot Object array.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class BackgroundHolder {
    public Object background;
    public int height;
    public int width;

    public BackgroundHolder() {
        this.background = new Object[16];
    }

    public BackgroundHolder(int width, int height) {
        this.background = new ColorDrawable(0);
        this.width = width;
        this.height = height;
    }
}
