/*
 * Owns the scanner's camera. openDriver opens the camera and applies settings, startPreview starts
 * frames and autofocus, and requestPreviewFrame hands one frame to a handler. getFramingRect sizes
 * the scan square from the screen resolution that configManager holds. openDriver must come before
 * startPreview, and startPreview before requestPreviewFrame, because each checks the state the
 * previous one sets. All public methods are synchronized on the instance, because the UI thread
 * and the decode side share camera, previewing and the callback.
 */
package unnamed;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens and configures the camera, runs its preview and hands single preview frames to the decode
 * handler.
 */
public final class CameraManager {
    private static final String TAG = "CameraManager";
    /**
     * Bounds for the side of the scan square: at least 240 and at most 1200 pixels, whatever the
     * screen size.
     */
    private static final int MIN_FRAME_WIDTH = 240;
    private static final int MAX_FRAME_WIDTH = 1200;

    public final Application context;
    public final CameraConfigurationManager configManager;
    public final PreviewFrameCallback previewCallback;
    /**
     * Opened lazily by openDriver and reused on later calls, so reopening the driver does not open
     * a second camera.
     */
    public CameraHandle camera;
    public AutoFocusManager autoFocusManager;
    public Rect framingRect;
    public Rect framingRectInPreview;
    /**
     * Guards configureOrientation so it runs only on the first openDriver.
     */
    public boolean initialized;
    public boolean previewing;

    public CameraManager(Application context) {
        this.context = context;
        this.configManager = new CameraConfigurationManager(context);
        this.previewCallback = new PreviewFrameCallback(configManager);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        CameraHandle theCamera = camera;
        if (theCamera == null) {
            theCamera = CameraOpener.openCamera();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        if (!initialized) {
            initialized = true;
            configManager.configureOrientation(theCamera);
        }
        Camera cameraObject = theCamera.camera;
        Camera.Parameters parameters = cameraObject.getParameters();
        // The camera's settings are saved as a flattened string before any change, so the
        // safe-mode retry below can restore them first.
        String parametersFlattened = parameters == null ? null : parameters.flatten();
        try {
            configManager.applyCameraParameters(theCamera, false);
        } catch (RuntimeException re) {
            // Some drivers refuse the full settings: retry in safe mode from the original values.
            Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
            if (parametersFlattened != null) {
                parameters = cameraObject.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    cameraObject.setParameters(parameters);
                    configManager.applyCameraParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
        // The preview surface is attached last, after parameters are applied or given up on, so a
        // failed configuration still leaves a usable preview.
        cameraObject.setPreviewDisplay(holder);
    }

    public synchronized void startPreview() {
        CameraHandle theCamera = camera;
        // Does nothing without an opened camera or when the preview already runs, so repeated
        // calls do not restart it or create extra AutoFocusManager instances.
        if (theCamera != null && !previewing) {
            theCamera.camera.startPreview();
            previewing = true;
            autoFocusManager = new AutoFocusManager(theCamera.camera);
        }
    }

    /**
     * Autofocus is stopped around the parameter change and is recreated only if it was running, so
     * turning the torch on before the preview starts does not start autofocus.
     */
    public synchronized void setTorch(boolean newSetting) {
        CameraHandle theCamera = camera;
        if (theCamera == null) {
            return;
        }
        if (autoFocusManager != null) {
            autoFocusManager.stop();
        }
        Camera.Parameters parameters = theCamera.camera.getParameters();
        configManager.setFlashAndExposure(parameters, newSetting, false);
        theCamera.camera.setParameters(parameters);
        if (autoFocusManager != null) {
            autoFocusManager = new AutoFocusManager(theCamera.camera);
        }
    }

    /**
     * The next preview frame goes to handler as a message of kind what.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        CameraHandle theCamera = camera;
        if (theCamera != null && previewing) {
            // The shared callback is pointed at the target handler and message kind before it is
            // registered; because it is one-shot, every further frame needs another call.
            previewCallback.handler = handler;
            previewCallback.what = what;
            theCamera.camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The centred square of the screen that is scanned: five eighths of its shorter side.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            Point screenResolution = configManager.screenResolution;
            if (screenResolution == null) {
                return null;
            }
            // Example: a 1080x1920 screen gives 1080 × 5 / 8 = 675, within 240 to 1200, so the
            // square is at left 202, top 622, right 877, bottom 1297.
            int size = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            size = Math.max(MIN_FRAME_WIDTH, Math.min(size, MAX_FRAME_WIDTH));
            int leftOffset = (screenResolution.x - size) / 2;
            int topOffset = (screenResolution.y - size) / 2;
            // Computed once and cached; later calls return the same Rect without looking at the
            // screen again.
            framingRect = new Rect(leftOffset, topOffset, leftOffset + size, topOffset + size);
        }
        return framingRect;
    }
}
