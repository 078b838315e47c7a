/*
 * The fixed list of four runtime permissions, filled in the constructor, that LocationActivity
 * passes to its permission request.
 */
package com.garvono.shop.share.marketing.officialwebsite.navigation;

import android.Manifest;

import java.util.ArrayList;

/**
 * Desc 权限集合
 */

public final class PermissionList extends ArrayList<String> {

    public PermissionList() {
        add(Manifest.permission.ACCESS_COARSE_LOCATION);
        add(Manifest.permission.ACCESS_FINE_LOCATION);
        add(Manifest.permission.READ_PHONE_STATE);
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
