/*
 * Two storage permission names, write then read, that ShopSettingActivity checks before opening
 * its album picker.
 */
package com.garvono.shop.share.platform;

import java.util.ArrayList;

public final class StoragePermissionList extends ArrayList<String> {
    public StoragePermissionList() {
        add("android.permission.WRITE_EXTERNAL_STORAGE");
        add("android.permission.READ_EXTERNAL_STORAGE");
    }
}
