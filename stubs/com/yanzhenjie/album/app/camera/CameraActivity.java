// Stand-in for the Album picker's camera screen; no camera is available here, so it closes at once.
package com.yanzhenjie.album.app.camera;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ResultCallback2;

public class CameraActivity extends Activity {
    /** Receives the photo path. */
    public static ResultCallback2 i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is dropped without being called, so the launcher never gets a path.
        i = null;
        finish();
    }
}
