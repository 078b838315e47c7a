/*
 * Pairs an offline activity row with the adapter that shows it, so the action dialog's handlers
 * can act on both.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityManageList;

/**
 * An offline row and its adapter, handed to the row's action dialog.
 */
public final class CommissionHolder {
    public final CommissionContext adapter;
    public final ActivityManageList item;

    public CommissionHolder(CommissionContext adapter, ActivityManageList item) {
        this.adapter = adapter;
        this.item = item;
    }
}
