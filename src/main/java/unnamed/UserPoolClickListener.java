/*
 * Chooses its action by the type given at construction, so one class serves both clicks, and it
 * changes the activity's fields directly.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.customer.pool.UserPoolListActivity;

/**
 * Clicks of UserPoolListActivity's title menu (type 0: multi-select on or off) and filter label
 * (type 1: the tag filter popup).
 */
public final class UserPoolClickListener implements View.OnClickListener {
    public final UserPoolListActivity activity;
    public final int type;

    public UserPoolClickListener(UserPoolListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Each switch starts from an empty pick.
                activity.multiSelectMode = !activity.multiSelectMode;
                // The menu text shows the action that leaves the mode just entered.
                activity.titleView.getRightMenu().setText(activity.multiSelectMode ? "取消" : "多选");
                activity.operateLayout.setVisibility(activity.multiSelectMode ? View.VISIBLE : View.GONE);
                // The adapter reads showCheckBox when rows bind, so the notifyDataSetChanged at
                // the end is what makes the boxes appear or disappear.
                activity.adapter.showCheckBox = activity.multiSelectMode;
                // setSelectAllState(false) comes before selectAll, so the reselection starts from
                // the cleared state.
                activity.setSelectAllState(false);
                activity.selectAll();
                activity.adapter.notifyDataSetChanged();
                break;
            }
            default:
                // The mask is made visible together with the popup, which is shown at offset 0, 0.
                activity.maskView.setVisibility(View.VISIBLE);
                activity.filterPopup.show(0, 0);
                break;
        }
    }
}
