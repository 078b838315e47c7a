/*
 * Pairs a draft row's data with its DraftListAdapter, so one object carries both the row and the
 * adapter that shows it.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityManageList;

/**
 * A draft row and the adapter it sits in, handed to the draft row's action dialog.
 */
public final class ActivityManagePair {
    public final DraftListAdapter owner;
    public final ActivityManageList list;

    public ActivityManagePair(DraftListAdapter owner, ActivityManageList list) {
        this.owner = owner;
        this.list = list;
    }
}
