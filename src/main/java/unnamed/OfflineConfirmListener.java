/*
 * Runs when the confirm button of the take-offline dialog is pressed. It sends the activity's id
 * with status 4 to updateActivityStatus while the hosting list fragment shows loading. The reply
 * callback always hides loading, then refreshes the list on success or shows the server message on
 * failure. The dialog passed in and the button index are not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;

import java.util.HashMap;

/**
 * Confirms taking an online activity offline (status 4), then reloads the online list.
 */
public final class OfflineConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityManageHolder holder;

    public OfflineConfirmListener(ActivityManageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The fragment is read from the holder's binding when the button is pressed, so the
        // callback reports to the fragment that hosts the row at that moment.
        ActivityListFragment fragment = holder.binding.host;
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", holder.activityList.getActivityId());
        params.put("status", 4);
        fragment.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).updateActivityStatus(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                fragment.hideLoading();
                // onRefresh reloads the list, so the activity that went offline drops out of the
                // online rows.
                fragment.onRefresh();
            }

            @Override
            public final void onFailure(ServerException e) {
                fragment.hideLoading();
                fragment.showToast(e.getMessage());
            }
        });
    }
}
