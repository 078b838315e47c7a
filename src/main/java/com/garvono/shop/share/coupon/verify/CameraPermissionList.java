/*
 * Holds the single camera permission string as a list, ready to pass wherever a list of
 * permissions is expected.
 */
package com.garvono.shop.share.coupon.verify;

import android.Manifest;

import java.util.ArrayList;

public final class CameraPermissionList extends ArrayList<String> {
    public CameraPermissionList() {
        add(Manifest.permission.CAMERA);
    }
}
