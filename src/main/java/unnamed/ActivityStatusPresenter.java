/*
 * Fetches the activity status summary from the server and hands it to the attached view, with a
 * loading indicator shown for the request. On failure the message is logged at info level and
 * shown as a toast. On success the result is passed to onStatusLoaded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActivityStatusSummary;

public final class ActivityStatusPresenter extends BasePresenter4<ActivityStatusListener, Object> {
    public ActivityStatusPresenter(Context context) {
        super(context);
    }

    // 获取活动状态
    public void loadActivityStatus() {
        // Both callbacks below dismiss the indicator shown here, so neither outcome leaves it on
        // screen.
        view.showDefaultLoading();
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        HttpRequest request = api.getActivityStatusSummary();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException exception) {
                ActivityStatusPresenter presenter = ActivityStatusPresenter.this;
                presenter.view.dismissLoading();
                Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
                presenter.view.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess2(Object o) {
                // The response is assumed to be an ActivityStatusSummary; any other type would
                // throw ClassCastException here.
                ActivityStatusSummary summary = (ActivityStatusSummary) o;
                ActivityStatusPresenter presenter = ActivityStatusPresenter.this;
                presenter.view.dismissLoading();
                presenter.view.onStatusLoaded(summary);
            }
        });
    }
}
