/*
 * Confirm-dialog callback that pairs an activity list adapter with one ActivityManageList item,
 * keeping the two references it was built with.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityManageList;

public final class ActivityManageHolder implements ConfirmDialogRef.Callback {
    public final ActivityListAdapter binding;
    public final ActivityManageList activityList;

    public ActivityManageHolder(ActivityListAdapter binding, ActivityManageList activityList) {
        this.binding = binding;
        this.activityList = activityList;
    }
}
