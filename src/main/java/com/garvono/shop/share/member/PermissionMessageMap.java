/*
 * Maps each runtime permission to its user-facing explanation; only the camera entry is filled in,
 * by the instance initializer.
 */
package com.garvono.shop.share.member;

import android.Manifest;

import java.util.HashMap;

/**
 * 存放各权限的描述
 */
public final class PermissionMessageMap extends HashMap<String, String> {

    {
        put(Manifest.permission.CAMERA, "您的相机权限将用于更新头像、门店装修、优惠券核销、扫码支付使用");
    }

}
