/*
 * Runs a focus loop on the camera: start asks for auto-focus, onAutoFocus schedules the next start
 * on the main-thread handler, and stop ends the loop. The focusing and stopped flags, guarded by
 * the object's lock, keep at most one request in flight and let no new one begin after stop.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps the camera focusing while scanning: a new auto-focus starts two seconds after the last one
 * finished. Only used in the auto and macro focus modes.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final String TAG = "AutoFocusManager";
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    public final Camera camera;
    public final boolean useAutoFocus;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One-way: nothing resets it, so a stopped manager cannot be restarted.
     */
    public boolean stopped;
    public boolean focusing;
    public final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String focusMode = camera.getParameters().getFocusMode();
        // Decided once at construction; in any other focus mode start never calls autoFocus.
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        if (!stopped) {
            // Posted whether or not focusing succeeded.
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    public synchronized void start() {
        if (!useAutoFocus || stopped || focusing) {
            return;
        }
        try {
            camera.autoFocus(this);
            // Set after the call, so a throw leaves it false and the retry below can run.
            focusing = true;
        } catch (RuntimeException re) {
            Log.w(TAG, "Unexpected exception while focusing", re);
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    public synchronized void stop() {
        stopped = true;
        // Drops any pending retry, so no start runs after stop.
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                Log.w(TAG, "Unexpected exception while cancelling focusing", re);
            }
        }
    }
}
