package unnamed;

import android.hardware.Camera;
import android.util.Log;

public final class CameraOpener {
    /**
     * Returns a handle to the first camera whose mapped facing code is 1, or to camera 0 if none
     * matches. Returns null when there are no cameras or open yields null.
     */
    public static CameraHandle openCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("w01", "No cameras!");
            return null;
        }
        int i = numberOfCameras;
        int i2 = 0;
        if (-1 >= i) {
            Log.w("w01", "Requested camera does not exist: -1");
            return null;
        }
        int i3 = 0;
        while (true) {
            if (i3 >= i) {
                break;
            }
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i3, cameraInfo);
            if (Logger3.facingCodes(2)[cameraInfo.facing] == 1) {
                break;
            }
            i3++;
        }
        // The loop ran to the end without a match, so camera 0 (i2) is used.
        if (i3 == i) {
            Log.i("w01", "No camera facing " + CommonHelper.cameraName(1) + "; returning camera #0");
        } else {
            i2 = i3;
        }
        Log.i("w01", "Opening camera #" + i2);
        Camera.CameraInfo cameraInfo2 = new Camera.CameraInfo();
        Camera.getCameraInfo(i2, cameraInfo2);
        Camera open = Camera.open(i2);
        if (open == null) {
            return null;
        }
        return new CameraHandle(i2, open, Logger3.facingCodes(2)[cameraInfo2.facing], cameraInfo2.orientation);
    }
}
