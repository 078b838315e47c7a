/*
 * Reacts to a join-group request for CustomerGroupListActivity; tid is kept only so a failure can
 * be traced to its group.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.im.CustomerGroupListActivity;

/**
 * Result of joining the logged-in account to one customer group: on success the group list is
 * reloaded, a failure is logged and shown with the group's id.
 */
public final class GroupMemberCallback extends HttpCallback {
    public final CustomerGroupListActivity activity;
    public final String tid;

    public GroupMemberCallback(CustomerGroupListActivity activity, String tid) {
        super(0);
        this.activity = activity;
        this.tid = tid;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.scheduleRefresh();
    }

    @Override
    public final void onFailure(ServerException error) {
        // The log line uses the localized message and the fixed activity tag, while the toast
        // shows the plain message.
        Logger2.log(Log.INFO, "CustomerGroupListActivity", tid + ": " + error.getLocalizedMessage());
        ToastUtils.showToast(error.getMessage());
    }
}
