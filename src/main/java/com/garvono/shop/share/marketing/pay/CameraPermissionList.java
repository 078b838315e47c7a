/*
 * A list of permission names that starts out holding just the camera permission.
 */
package com.garvono.shop.share.marketing.pay;

import java.util.ArrayList;

public final class CameraPermissionList extends ArrayList<String> {
    {
        add("android.permission.CAMERA");
    }
}
