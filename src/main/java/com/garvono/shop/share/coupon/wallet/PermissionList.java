package com.garvono.shop.share.coupon.wallet;

import java.util.ArrayList;

/**
 * Storage write and read permissions, in that order.
 */
public final class PermissionList extends ArrayList<String>{
    public PermissionList() {
        this.add("android.permission.WRITE_EXTERNAL_STORAGE");
        this.add("android.permission.READ_EXTERNAL_STORAGE");
    }
}
