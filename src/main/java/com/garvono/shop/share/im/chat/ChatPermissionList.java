/*
 * Builds a fixed list of four Android permission names: coarse and fine location, phone state and
 * external storage write.
 */
package com.garvono.shop.share.im.chat;

import java.util.ArrayList;

public final class ChatPermissionList extends ArrayList<String> {
    // 定位、电话状态及存储权限列表
    public ChatPermissionList() {
        this.add("android.permission.ACCESS_COARSE_LOCATION");
        this.add("android.permission.ACCESS_FINE_LOCATION");
        this.add("android.permission.READ_PHONE_STATE");
        this.add("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
