/*
 * Handles the print request on the consumption list screen. The subscription is stored on the
 * activity. Both outcomes dismiss the loading indicator, then either log the error with the
 * activity's tag or show a success toast.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.detail.ConsumptionListActivity;

public final class ConsumptionListCallback extends HttpObserver {

    public final ConsumptionListActivity activity;

    public ConsumptionListCallback(ConsumptionListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Only the latest subscription is kept; each new request overwrites the field.
        activity.disposable = d;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger3.log(Log.ERROR, activity.tag, e.getMessage(), e);
    }

    @Override
    public final void onSuccess2(Object ok) {
        activity.dismissLoading();
        ToastUtils.showToast("打印成功");
    }
}
