/*
 * Runs the barcode scan loop on the main thread with a background DecodeThread. The constructor
 * starts the thread and the preview, then asks for the first frame. Each failed decode asks for
 * another frame, while a success stops the loop and passes the Result to the callback. The loop
 * runs again only when restartPreviewAndDecode is called. state records whether a frame request is
 * pending.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.garvono.shop.share.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collection;

/**
 * Runs the scan loop on the main thread: asks the camera for a preview frame, lets the decode
 * thread try it, and on failure asks for the next frame; a decoded barcode goes to the callback.
 */
public final class CaptureHandler extends Handler {
    public static final int PREVIEW = 1;
    public static final int SUCCESS = 2;
    public static final int DONE = 3;

    public final Activity activity;
    public final DecodeCallback callback;
    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;
    public int state;

    public CaptureHandler(Activity activity, DecodeCallback callback, Collection<BarcodeFormat> decodeFormats,
                          String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        this.callback = callback;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(callback, decodeFormats, characterSet);
        decodeThread.start();
        // Starting in SUCCESS lets the call below pass its guard and send the first frame request.
        state = SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            // No new frame is requested here, so scanning pauses until restartPreviewAndDecode.
            state = SUCCESS;
            callback.handleDecode((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            // Not a barcode in this frame: try the next one.
            state = PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * Acts only from SUCCESS, so calling it while a frame is already being decoded does not queue
     * a second request.
     */
    public void restartPreviewAndDecode() {
        if (state == SUCCESS) {
            state = PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }
}
