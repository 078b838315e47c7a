/*
 * Dialog click handler that closes the camera screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.yanzhenjie.album.app.camera.CameraActivity;

public final class CameraExitListener implements DialogInterface.OnClickListener {
    public final CameraActivity activity;

    public CameraExitListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The static field is cleared before finishing; the which argument is ignored, so any
        // button does both steps.
        CameraActivity.i = null;
        this.activity.finish();
    }
}
