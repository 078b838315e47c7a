/*
 * Single-element list holding the activity's front image path, read once at construction.
 */
package com.garvono.shop.share.coupon.wallet;

import java.util.ArrayList;

public final class FirstPhotoList extends ArrayList<String> {
    public FirstPhotoList(UploadIDCardActivity activity) {
        add(activity.frontImagePath);
    }
}
