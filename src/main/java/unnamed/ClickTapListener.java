/*
 * Holds the click listener that a tap on a zoomable image stands for; it keeps nothing else.
 */
package unnamed;

import android.view.View;

/**
 * Turns a tap on a zoomable image into a click of the given listener.
 */
public final class ClickTapListener implements ImageAttacher.TapListener {
    public final View.OnClickListener clickListener;

    public ClickTapListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
