/*
 * A list holding one entry: the given upload activity's imagePath at the moment the list is built.
 */
package com.garvono.shop.share.coupon.wallet;

import java.util.ArrayList;

public final class ImagePathList extends ArrayList<String> {
    public ImagePathList(UploadBankCardActivity activity) {
        this.add(activity.imagePath);
    }
}
