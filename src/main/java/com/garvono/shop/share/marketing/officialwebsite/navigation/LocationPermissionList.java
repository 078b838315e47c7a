/*
 * Holds the four permission names the location screen registers and checks; an instance
 * initializer adds them on construction.
 */
package com.garvono.shop.share.marketing.officialwebsite.navigation;

import java.util.ArrayList;

public final class LocationPermissionList extends ArrayList<String> {
    {
        add("android.permission.ACCESS_COARSE_LOCATION");
        add("android.permission.ACCESS_FINE_LOCATION");
        add("android.permission.READ_PHONE_STATE");
        add("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
