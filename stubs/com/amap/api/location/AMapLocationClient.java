// Stand-in for the AMap location client (a device): reports, on the main thread, the location it was told with setLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation toldLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The position this device reports from now on; null means it has no fix. */
    public static void setLocation(AMapLocation location) {
        toldLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        // Only one fix is posted per startLocation call, and the stored option is never read; the
        // library's client, by default, keeps reporting about every two seconds until
        // stopLocation.
        handler.post(() -> {
            if (!started || listener == null) {
                return;
            }
            AMapLocation location = toldLocation;
            if (location == null) {
                location = new AMapLocation("lbs");
                location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                location.setErrorInfo("no location fix");
            }
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
