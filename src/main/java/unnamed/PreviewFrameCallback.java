/*
 * Forwards a camera preview frame to a waiting Handler as a message carrying the camera resolution
 * as its two int arguments and the frame bytes as its object.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final CameraConfigurationManager view;
    public Handler handler;
    public int what;

    public PreviewFrameCallback(CameraConfigurationManager view) {
        this.view = view;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Point p = view.cameraResolution;
        Handler h = handler;
        if (p != null && h != null) {
            h.obtainMessage(what, p.x, p.y, data).sendToTarget();
            // The handler is cleared after sending, so each request gets one frame; the caller
            // must set handler and what again before the next frame is delivered.
            handler = null;
        } else {
            Log.d("o51", "Got preview callback, but no handler or resolution available");
        }
    }
}
