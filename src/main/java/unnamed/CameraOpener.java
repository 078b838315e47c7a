/*
 * Opens the first camera whose facing, mapped through Logger3.facingCodes(2), equals 1, falling
 * back to camera 0, and wraps it with its id, mapped facing and orientation in a CameraHandle; it
 * returns null when the device reports no cameras or Camera.open returns null.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Log;

public final class CameraOpener {
    public static CameraHandle openCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("w01", "No cameras!");
            return null;
        }
        int i = numberOfCameras;
        int cameraId = 0;
        if (-1 >= i) {
            Log.w("w01", "Requested camera does not exist: -1");
            return null;
        }
        int index = 0;
        while (true) {
            if (index >= i) {
                break;
            }
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            // Breaking here leaves index at the matching camera; when no camera matches, the loop
            // ends with index equal to the camera count.
            if (Logger3.facingCodes(2)[cameraInfo.facing] == 1) {
                break;
            }
            index++;
        }
        // The loop ran to the end without a match, so camera 0 (cameraId) is used.
        if (index == i) {
            Log.i("w01", "No camera facing " + CommonHelper.cameraName(1) + "; returning camera #0");
        } else {
            cameraId = index;
        }
        Log.i("w01", "Opening camera #" + cameraId);
        Camera.CameraInfo selectedInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, selectedInfo);
        Camera camera = Camera.open(cameraId);
        if (camera == null) {
            return null;
        }
        return new CameraHandle(cameraId, camera, Logger3.facingCodes(2)[selectedInfo.facing], selectedInfo.orientation);
    }
}
