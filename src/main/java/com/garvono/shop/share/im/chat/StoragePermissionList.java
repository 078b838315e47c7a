/*
 * Holds the two external storage permission names, write then read, as a ready-made list.
 */
package com.garvono.shop.share.im.chat;

import java.util.ArrayList;

// 存储所需权限列表
public final class StoragePermissionList extends ArrayList<String> {
    public StoragePermissionList() {
        this.add("android.permission.WRITE_EXTERNAL_STORAGE");
        this.add("android.permission.READ_EXTERNAL_STORAGE");
    }
}
