/*
 * A one-element list holding the WRITE_EXTERNAL_STORAGE permission name, added when it is
 * constructed.
 */
package com.garvono.shop.share.coupon.detail;

import android.Manifest;

import java.util.ArrayList;

public final class StoragePermissionList extends ArrayList<String> {
    public StoragePermissionList() {
        this.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
