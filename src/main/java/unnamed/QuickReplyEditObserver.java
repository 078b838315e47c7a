/*
 * Handles the result of the edit request; both outcomes first dismiss the loading indicator.
 * Success toasts a confirmation ("changed successfully"), sets RESULT_OK and finishes. Failure
 * shows the server message and leaves the page open.
 */
package unnamed;

import android.app.Activity;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.im.quick.AddQuickReplyActivity;

/**
 * Result of a quick reply changed on AddQuickReplyActivity: success closes the page with RESULT_OK so
 * the list reloads.
 */
public final class QuickReplyEditObserver extends HttpObserver {
    public final AddQuickReplyActivity activity;

    public QuickReplyEditObserver(AddQuickReplyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        // The result is set before finish so that it reaches the page that opened this one.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showToast(e.getMessage());
    }
}
