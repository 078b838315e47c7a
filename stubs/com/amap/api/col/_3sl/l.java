// Stand-in for the AMap SDK's internal search pre-check.
package com.amap.api.col._3sl;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public final class l {
    public static void b(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
    }
}
