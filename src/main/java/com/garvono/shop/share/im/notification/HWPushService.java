/*
 * Receives data messages and token updates from the HMS push service and forwards each one as a
 * MessageBean to the shared MessageManger singleton. Payloads are tagged with the source "HW_",
 * while tokens carry "HW_" inside the value itself. Both callbacks catch every Throwable and only
 * log it, so an error never propagates back into the push service.
 */
package com.garvono.shop.share.im.notification;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.RemoteMessage;
import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.netease.nimlib.sdk.mixpush.HWPushMessageService;

public class HWPushService extends HWPushMessageService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            if (message == null) {
                Log.e("Assist_HW", "Received message entity is null!");
                return;
            }
            // 获取消息内容

            Log.i("Assist_HW", "Received payload");

            // A message whose data is null or empty is logged as received but is not queued.
            if (!TextUtils.isEmpty(message.getData())) {
                MessageBean bean = new MessageBean(getApplicationContext(), "payload", message.getData());
                bean.setMessageSource("HW_");
                MessageManger.getInstance().addMessage(bean);
            }
        } catch (Throwable e) {
            Log.d("Assist_HW", e.getMessage());
        }
    }
    @Override
    public final void onNewToken(String token) {
        try {
            Log.i("Assist_HW", "onNewToken :" + token);
            if (!TextUtils.isEmpty(token)) {
                MessageBean bean = new MessageBean(getApplicationContext(), "token", "HW_" + token);
                MessageManger.getInstance().addMessage(bean);
            }
        } catch (Throwable e) {
            Log.d("Assist_HW", e.getMessage());
        }
    }
}
