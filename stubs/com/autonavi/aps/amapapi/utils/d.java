// Stand-in for the AMap location SDK's clock helper.
package com.autonavi.aps.amapapi.utils;

import android.os.SystemClock;

public final class d {
    public static long a() {
        return SystemClock.elapsedRealtime();
    }
}
