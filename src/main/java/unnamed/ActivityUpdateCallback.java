package unnamed;

import com.garvono.shop.share.bean.activity.ActivityDetailInfo;

/**
 * Result of updating an existing activity; handled like a newly created one.
 */
public final class ActivityUpdateCallback extends ActivityAddCallback {
    public ActivityUpdateCallback(ItemHandler presenter, ActivityDetailInfo info) {
        super(presenter, info);
    }
}
