/*
 * Handles the reply to the project change on the waiting list. Success dismisses loading, shows a
 * toast and calls loadWaitList, so the changed row is fetched again from the server. Failure
 * dismisses loading and passes the exception to showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.list.WaitListActivity;

/**
 * Result of changing a waiting service's project; the list reloads.
 */
public final class UpdateItemObserver extends HttpObserver {
    public final WaitListActivity activity;

    public UpdateItemObserver(WaitListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        activity.loadWaitList();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
