/*
 * Routes a tap in a share or manage menu to an action for the activity held in the dialog's manage
 * list. The dialog supplies the activity data and a callback that is cast to ActivityListFragment.
 * Positions 0 and 1 open screens, and 3 and 4 submit a share record through the fragment's
 * presenter. Position 2 asks the hosting activity for permissions before handing off to
 * ActivityManageClickHandler.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;
import com.garvono.shop.share.marketing.activities.list.ActShortMessageActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

public final class ActivityMenuListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final ShareCallbacks dialog;

    public ActivityMenuListener(ShareCallbacks shareCallbacks) {
        this.dialog = shareCallbacks;
    }

    @Override // unnamed.BaseRecyclerAdapter.OnItemClickListener
    public final void onItemClick(int position) {
        // The manage list and the fragment are read from the dialog before it is dismissed, and
        // both are still used afterwards.
        ActivityManageList manageList = dialog.manageList;
        ActivityListFragment activityListFragment = (ActivityListFragment) dialog.callback;
        dialog.dismiss();
        if (position == 0) {
            IntentUtils.startActivityWithAnim(activityListFragment.context, WebsiteEditActivity.class);
            return;
        }
        if (position == 1) {
            IntentUtils.startActivityWithArgs(activityListFragment.context, ActShortMessageActivity.class, manageList.getActivityId(), manageList.getTriggerCode());
            return;
        }
        // Position 2 falls through to the permission branch below, 3 and 4 send share codes 2 and
        // 3, and any other position does nothing.
        if (position != 2) {
            if (position == 3) {
                ((ShareActivityPresenter) activityListFragment.presenter).submitShareRecord(2, manageList.getActivityId(), manageList.getTriggerCode());
                return;
            } else {
                if (position != 4) {
                    return;
                }
                ((ShareActivityPresenter) activityListFragment.presenter).submitShareRecord(3, manageList.getActivityId(), manageList.getTriggerCode());
                return;
            }
        }
        FragmentActivity activity = activityListFragment.getActivity();
        // Permissions are requested only when the host is ActListActivity; with any other host the
        // tap has no effect.
        if (activity instanceof ActListActivity) {
            BaseActivityParent baseActivity = (ActListActivity) activity;
            ActivityListFragment.PermissionList list = activityListFragment.permissionList;
            baseActivity.addPermissionList(list);
            baseActivity.requestPermissions(list, true, new ActivityManageClickHandler(activityListFragment, manageList));
        }
    }
}
