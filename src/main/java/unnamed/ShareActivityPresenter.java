/*
 * Presenter of the activity list for sharing. loadShareRecords fetches pages of activities in
 * status "2", and ServiceInfoCallback handles them. submitShareRecord asks the server for a share
 * code. It shows loading around the request and passes the result to the view with the same share
 * type. The view must implement ShareCallbacks.ShareCallback for that hand-off.
 */
package unnamed;

import android.content.Context;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActShareInfo;

import java.util.HashMap;

/**
 * Presenter of the online activity list: loads its pages and creates the share code of one
 * activity for the chosen share way.
 */
public final class ShareActivityPresenter extends BasePresenter4<ActivityListView, Object> {

    public ShareActivityPresenter(Context context) {
        super(context);
    }

    /**
     * Online activities (status "2"), 20 a page.
     */
    public final void loadShareRecords(int page) {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityManagePage("2", page, 20);
        // ServiceInfoCallback gets this presenter, so the page result reaches this presenter's
        // view through it.
        HttpEngine.getInstance().request(request, new ServiceInfoCallback(this));
    }

    /**
     * type 1 saves the poster, 2 shares to WeChat friends, 3 to moments; the view gets the share
     * info with the same type.
     */
    public final void submitShareRecord(int type, long activityId, String triggerCode) {
        // Loading is shown before the request, and both response paths hide it.
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("triggerCode", triggerCode);
        // The activity id and trigger code are sent as a request body built from the map.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).createShareCode(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                // The type passed in is captured and returned unchanged, so the view can tell
                // which share way was chosen. A view that is not a ShareCallback would fail the
                // cast here.
                view.hideLoading();
                ((ShareCallbacks.ShareCallback) view).onShareSelected(type, (ActShareInfo) o);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.hideLoading();
                // Errors are logged under the presenter's tag before the toast.
                Logger2.log(Log.INFO, ShareActivityPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
