/*
 * Bundles an opened android.hardware.Camera with its index, facing and mounting orientation, so
 * later configuration steps can read all of them from one object.
 */
package unnamed;

import android.hardware.Camera;

/**
 * An opened camera with its index, facing and mounting orientation.
 */
public final class CameraHandle {
    public final int index;
    public final Camera camera;
    public final int facing;
    public final int orientation;

    public CameraHandle(int index, Camera camera, int facing, int orientation) {
        this.index = index;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // Example: index 0, facing 1 and orientation 90 print as "Camera #0 : 1,90".
        return "Camera #" + index + " : " + facing + ',' + orientation;
    }
}
