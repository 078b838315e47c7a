/*
 * Maps the camera permission to a user-facing Chinese message explaining why the camera is needed.
 */
package com.garvono.shop.share.coupon.verify;

import android.Manifest;

import java.util.HashMap;

public final class PermissionMessageMap extends HashMap<String, String> {
    public PermissionMessageMap() {
        put(Manifest.permission.CAMERA, "您的相机权限将用于更新头像、门店装修、优惠券核销、扫码支付使用");
    }
}
