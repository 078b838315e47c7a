/*
 * Handles the reply to the delete request on the waiting list. Success dismisses loading, shows a
 * toast and reloads the list with loadWaitList, so the deleted row disappears only after the
 * server confirms it. Failure dismisses loading and passes the exception to showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.list.WaitListActivity;

/**
 * Result of deleting a waiting service; the list reloads.
 */
public final class UpdateWaitStatusObserver extends HttpObserver {
    public final WaitListActivity activity;

    public UpdateWaitStatusObserver(WaitListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        ToastUtils.showToast("删除成功");
        activity.loadWaitList();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
