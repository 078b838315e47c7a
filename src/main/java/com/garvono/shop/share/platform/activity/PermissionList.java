/*
 * A string list that holds one permission name, for placing phone calls, from construction onward.
 */
package com.garvono.shop.share.platform.activity;

import java.util.ArrayList;

public final class PermissionList extends ArrayList<String> {
    public PermissionList() {
        add("android.permission.CALL_PHONE");
    }
}
