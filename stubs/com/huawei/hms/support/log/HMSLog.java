// Stand-in for the Huawei SDK logger: writes to the Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
