/*
 * An ArrayList of permission names that starts with only the camera permission.
 */
package com.garvono.shop.share.coupon;

import android.Manifest;

import java.util.ArrayList;

public final class PermissionList extends ArrayList<String>{
    public PermissionList(){
        add(Manifest.permission.CAMERA);
    }
}
