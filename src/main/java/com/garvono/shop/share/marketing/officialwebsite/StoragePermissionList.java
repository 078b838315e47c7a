/*
 * A permission list holding only WRITE_EXTERNAL_STORAGE, used as ClubCodeActivity's
 * storagePermissions.
 */
package com.garvono.shop.share.marketing.officialwebsite;

import android.Manifest;

import java.util.ArrayList;

public final class StoragePermissionList extends ArrayList<String> {

    public StoragePermissionList() {
        super();
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
