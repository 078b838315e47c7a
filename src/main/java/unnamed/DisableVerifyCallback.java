/*
 * Handler for the verify-platform list request that feeds the activity's selectable list. On
 * success it marks every returned platform whose code matches one the activity already holds. It
 * copies those matches into pendingItems, replaces selectedItems with the full result and
 * refreshes the adapter. On failure it logs and toasts the error text.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

import java.util.List;

public final class DisableVerifyCallback extends HttpObserver<List<VerifyPlatform>> {

    public final DisableVerifyActivity activity;

    public DisableVerifyCallback(DisableVerifyActivity disableVerifyActivity) {
        super(0);
        activity = disableVerifyActivity;
    }

    @Override
    public final void onSuccess(final List<VerifyPlatform> result) {
        activity.dismissLoading();
        // An empty result returns here, so the previous list and adapter contents stay as they
        // were.
        if (result.size() == 0) {
            return;
        }

        if (activity.platforms != null && activity.platforms.size() > 0) {
            for (int index = 0; index < activity.platforms.size(); index++) {
                VerifyPlatform verify = activity.platforms.get(index);
                for (int i = 0; i < result.size(); i++) {
                    // Codes are compared with ==, and the inner loop stops at the first match, so
                    // each held platform marks at most one result item.
                    if (result.get(i).getCode() == verify.getCode()) {
                        result.get(i).setSelect(true);
                        activity.pendingItems.add(result.get(i));
                        break;
                    }
                }
            }
        }

        // The whole result, selected or not, becomes the adapter's data, replacing any earlier
        // items.
        activity.selectedItems.clear();
        activity.selectedItems.addAll(result);
        activity.verifyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger.log(Log.ERROR, activity.tag, e.getLocalizedMessage());
        ToastUtils.showToast(e.getLocalizedMessage());
    }

}
