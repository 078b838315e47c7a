/*
 * Accepts a generated bitmap on any thread; View.post queues setImageBitmap onto the view's UI
 * thread, the only thread allowed to touch views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Where a QR code made off the main thread goes: the image view it is shown in and the text it
 * encodes.
 */
public final class QrImageCallback {
    public final ImageView imageView;
    public final String url;

    public QrImageCallback(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    /**
     * Shows the code on the main thread; a code that could not be made leaves the view as it was.
     */
    public final void onResult(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        imageView.post(() -> imageView.setImageBitmap(bitmap));
    }
}
