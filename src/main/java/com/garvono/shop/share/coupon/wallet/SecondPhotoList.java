/*
 * Single-element list holding the activity's back image path, read once at construction.
 */
package com.garvono.shop.share.coupon.wallet;

import java.util.ArrayList;

public final class SecondPhotoList extends ArrayList<String> {
    public SecondPhotoList(UploadIDCardActivity activity) {
        add(activity.backImagePath);
    }
}
