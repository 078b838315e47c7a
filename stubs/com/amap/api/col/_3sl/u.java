// Stand-in for the AMap SDK's internal key setter: hands the key to the real search settings.
package com.amap.api.col._3sl;

import android.content.Context;

import com.amap.api.services.core.ServiceSettings;

public final class u {
    public static void h(Context context, String key) {
        ServiceSettings.getInstance().setApiKey(key);
    }
}
