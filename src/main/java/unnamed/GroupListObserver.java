/*
 * Fills UpdateTechActivity from a BellTechGroup response. It picks the bell type whose code
 * matches the activity's bellCode, gives the group list to the adapter and shows or hides the
 * empty view. A failure hides loading, logs at error level and toasts the message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.BellTechGroup;
import com.garvono.shop.share.room.bell.UpdateTechActivity;

/**
 * Bell types and rotation groups for changing a service's tech: the service's own bell type is
 * taken, and the groups are listed.
 */
public final class GroupListObserver extends HttpObserver {
    public final UpdateTechActivity activity;

    public GroupListObserver(UpdateTechActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        // A null body means there is nothing to show, so only the empty view is shown and the
        // adapter keeps its old list.
        BellTechGroup group = (BellTechGroup) data;
        activity.hideLoading();
        if (group == null) {
            activity.showEmptyView(true);
            return;
        }
        if (group.getBellDoList() != null) {
            // There is no break, so if several types share the code the last one wins; with no
            // match the activity keeps its previous bellType.
            for (UpperBellType type : group.getBellDoList()) {
                if (type.getCode() != null && type.getCode().equals(activity.bellCode)) {
                    activity.bellType = type;
                }
            }
        }
        activity.groupAdapter.groups = group.getGroupDoList();
        activity.groupAdapter.notifyDataSetChanged();
        activity.showEmptyView(group.getGroupDoList() == null || group.getGroupDoList().isEmpty());
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getMessage());
        ToastUtils.showToast(e.getMessage());
    }
}
