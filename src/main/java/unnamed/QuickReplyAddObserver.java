/*
 * Handles the result of the add request; both outcomes first dismiss the loading indicator.
 * Success toasts a confirmation ("added successfully"), sets RESULT_OK and finishes. Failure shows
 * the server message and leaves the page open.
 */
package unnamed;

import android.app.Activity;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.im.quick.AddQuickReplyActivity;

/**
 * Result of a quick reply added on AddQuickReplyActivity: success closes the page with RESULT_OK so
 * the list reloads.
 */
public final class QuickReplyAddObserver extends HttpObserver {
    public final AddQuickReplyActivity activity;

    public QuickReplyAddObserver(AddQuickReplyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("添加成功");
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
