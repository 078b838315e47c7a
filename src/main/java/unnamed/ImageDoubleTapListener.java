/*
 * Gesture listener tied to an image zoom attacher. A double tap steps the zoom level around the
 * tapped point, and a single tap is forwarded to the attacher's click listener. Both do nothing
 * and return false when no attacher is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public final class ImageDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public ImageAttacher attacher;

    public ImageDoubleTapListener(ImageAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        if (this.attacher == null) {
            return false;
        } else {
            try {
                float scale = this.attacher.getScale();
                float x = e.getX();
                float y = e.getY();
                // Three-step cycle: below min goes to min, from min up to just below max goes to
                // max, and at or above max falls back to mid. With min 1, mid 1.75 and max 3,
                // scale 1 goes to 3, then 3 goes to 1.75, and 1.75 goes back to 3.
                if (scale < this.attacher.minScale) {
                    this.attacher.zoomTo(this.attacher.minScale, x, y);
                } else if (scale >= this.attacher.minScale && scale < this.attacher.maxScale) {
                    this.attacher.zoomTo(this.attacher.maxScale, x, y);
                } else {
                    this.attacher.zoomTo(this.attacher.midScale, x, y);
                }
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }

            // Returns true even after a swallowed index error, so the double tap still counts as
            // consumed.
            return true;
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (this.attacher == null) {
            return false;
        } else {
            ImageView imageView = this.attacher.getImageView();
            ImageAttacher.TapListener tapListener = this.attacher.tapListener;
            // The tap listener is cast to ClickTapListener, and its click listener receives the
            // image view; the method returns false either way.
            if (tapListener != null) {
                e.getX();
                e.getY();
                ((ClickTapListener) tapListener).clickListener.onClick(imageView);
            }

            return false;
        }
    }
}
