/*
 * Feeds vivo push registration into the same MessageManger queue that the other push services use.
 * A non-empty registration ID is queued as a "token" MessageBean whose value is prefixed with
 * "VV_", and any Throwable is caught and logged.
 */
package com.garvono.shop.share.im.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class VIVOPushReceiver extends VivoPushMessageReceiver {

    /**
     * This override and the two empty callbacks below replace the parent's methods without calling
     * super, so broadcasts, pass-through messages and notification clicks are dropped here.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

    }

    @Override
    public final void onReceiveRegId(Context context, String regId) {
        try {
            Log.d("Assist_VV", "onReceiveRegId :" + regId);
            // Both a context and a non-empty ID are needed before a bean is built, otherwise the
            // call only logs.
            if (context != null && !TextUtils.isEmpty(regId)) {
                MessageBean bean = new MessageBean(context, "token", "VV_" + regId);
                MessageManger.getInstance().addMessage(bean);
            }
        } catch (Throwable e) {
            Log.d("Assist_VV", e.getMessage());
        }
    }

    @Override
    public final void onTransmissionMessage(Context context, UnvarnishedMessage message) {

    }

    @Override
    public final void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
