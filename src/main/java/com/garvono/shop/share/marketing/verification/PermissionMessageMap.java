/*
 * Maps the camera permission to the Chinese text that explains why the camera is needed.
 */
package com.garvono.shop.share.marketing.verification;

import android.Manifest;

import java.util.HashMap;

public final class PermissionMessageMap extends HashMap<String,String>{ {
    put(Manifest.permission.CAMERA, "您的相机权限将用于更新头像、门店装修、优惠券核销、扫码支付使用");
}}
