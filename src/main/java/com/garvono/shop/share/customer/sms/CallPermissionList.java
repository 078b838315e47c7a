/*
 * Builds a string list whose only entry is the Android CALL_PHONE permission name.
 */
package com.garvono.shop.share.customer.sms;

import android.Manifest;

import java.util.ArrayList;

public final class CallPermissionList extends ArrayList<String> {
    public CallPermissionList() {
        super();
        add(Manifest.permission.CALL_PHONE);
    }
}
