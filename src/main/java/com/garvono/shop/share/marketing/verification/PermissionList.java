/*
 * A list holding just the camera permission.
 */
package com.garvono.shop.share.marketing.verification;

import android.Manifest;

import java.util.ArrayList;

public final class PermissionList extends ArrayList<String>{ {
    add(Manifest.permission.CAMERA);
}}
