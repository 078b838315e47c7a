/*
 * Runtime permission names to request; the instance initializer adds only the camera permission.
 */
package com.garvono.shop.share.member;

import android.Manifest;

import java.util.ArrayList;

/**
 * 存放需要动态申请的权限
 */
public final class PermissionList extends ArrayList<String> {

    {
        add(Manifest.permission.CAMERA);
    }

}
