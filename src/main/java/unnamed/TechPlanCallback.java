/*
 * Reply to the queue request. Both outcomes close the loading dialog first; success shows a toast
 * and calls loadWaitList so the list shows the change, and failure passes the error to showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.list.WaitListActivity;

/**
 * Result of putting a planned service into the waiting queue; the list reloads.
 */
public final class TechPlanCallback extends HttpObserver {
    public final WaitListActivity activity;

    public TechPlanCallback(WaitListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        ToastUtils.showToast("操作成功");
        activity.loadWaitList();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
