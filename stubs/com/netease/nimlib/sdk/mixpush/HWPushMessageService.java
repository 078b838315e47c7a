// Stand-in for the NetEase IM SDK Huawei push service base; no Huawei push runs here.
package com.netease.nimlib.sdk.mixpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.push.RemoteMessage;

public class HWPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Ignored here, while the SDK's service hands the token on for push registration.
     */
    public void onNewToken(String token) {
    }
}
