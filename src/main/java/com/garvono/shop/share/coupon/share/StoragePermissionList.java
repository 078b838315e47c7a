/*
 * Holds exactly one permission, WRITE_EXTERNAL_STORAGE, added on construction, for the share
 * action's permission request.
 */
package com.garvono.shop.share.coupon.share;

import android.Manifest;

import java.util.ArrayList;

public final class StoragePermissionList extends ArrayList<String> {
    public StoragePermissionList() {
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
