/*
 * Loads paged activity lists and changes an activity's status through the shared HttpEngine,
 * reporting results to an ActivityManageView through callback objects. Both status changes show
 * the view's loading state first and build their request with the same helper.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;

import java.util.HashMap;

public final class ListPagePresenter extends BasePresenter4<ActivityManageView, Object> {
    public ListPagePresenter(Context context) {
        super(context);
    }

    public final void loadPage(int page) {
        // Pages are always requested with a size of 20 items.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityManagePage("1", page, 20);
        HttpEngine.getInstance().request(request, new ActivityManageCallback(this));
    }

    /**
     * Puts the draft online (status 2); the view then leaves for the activity list.
     */
    public final void publishActivity(long activityId) {
        view.showLoading();
        HttpEngine.getInstance().request(updateStatus(activityId, 2), new SimpleRequestCallback(this));
    }

    /**
     * Removes the draft (status -1); the view then reloads its list.
     */
    public final void deleteActivity(long activityId) {
        view.showLoading();
        HttpEngine.getInstance().request(updateStatus(activityId, -1), new PresenterCallback(this));
    }

    /**
     * Builds a body holding the id and the target status. Publish and delete differ only in the
     * status value and the callback they use.
     */
    private HttpRequest updateStatus(long activityId, int status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("status", status);
        return HttpEngine.getInstance().getService(ShopShareApi2.class).updateActivityStatus(HttpParamUtil.createBody(params));
    }
}
