/*
 * Handles the reply to a request for activity list details by driving the presenter's view. Both
 * paths first hide the loading indicator. On success the detail is logged as JSON and then shown.
 * On failure the server message is logged under the presenter's tag and shown as a toast.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActListDetail;

public final class ActListDetailCallback extends HttpObserver {
    public final ActDataDetailPresenter presenter;

    public ActListDetailCallback(ActDataDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object obj) {
        ActListDetail actListDetail = (ActListDetail) obj;
        // The presenter's view must implement ActivityDetailCallback2, or these casts throw
        // ClassCastException.
        BasePresenter4 basePresenter = this.presenter;
        ((ActivityDetailCallback2) basePresenter.view).hideLoading();
        Logger2.log(Log.INFO, "actListDetail", JsonBase.toJsonString(actListDetail));
        ((ActivityDetailCallback2) basePresenter.view).showListDetail(actListDetail);
    }

    @Override
    public final void onFailure(ServerException serverException) {
        BasePresenter4 basePresenter = this.presenter;
        ((ActivityDetailCallback2) basePresenter.view).hideLoading();
        Logger2.log(Log.INFO, basePresenter.tag, serverException.getMessage());
        ((ActivityDetailCallback2) basePresenter.view).showToast(serverException.getMessage());
    }
}
