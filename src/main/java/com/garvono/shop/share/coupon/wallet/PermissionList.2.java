package com.garvono.shop.share.coupon.wallet;

import java.util.ArrayList;

/**
 * Storage write and read permissions, filled in by the instance initializer at construction.
 */
public final class PermissionList extends ArrayList<String> {
    {
        add("android.permission.WRITE_EXTERNAL_STORAGE");
        add("android.permission.READ_EXTERNAL_STORAGE");
    }
}
