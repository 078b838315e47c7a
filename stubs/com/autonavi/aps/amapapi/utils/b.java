// Stand-in for the AMap location SDK's error reporter: logs the failure.
package com.autonavi.aps.amapapi.utils;

import android.util.Log;

public final class b {
    public static void a(Throwable error, String className, String method) {
        Log.w("AMapLocation", className + "#" + method, error);
    }
}
