/*
 * Handles the server reply to saving a quick reply on AddQuickReplyActivity. Both outcomes first
 * dismiss the loading indicator; a failure then shows the error, while a success shows a toast and
 * closes the screen with its exit animation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.im.quick.AddQuickReplyActivity;

public final class QuickReplyCallback extends HttpObserver {
    public final AddQuickReplyActivity activity;

    public QuickReplyCallback(AddQuickReplyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException se) {
        AddQuickReplyActivity activity = this.activity;
        activity.dismissLoading();
        activity.showError(se);
    }

    @Override
    public final void onSuccess(Object response) {
        AddQuickReplyActivity activity = this.activity;
        activity.dismissLoading();
        activity.getClass();
        ToastUtils.showToast("修改成功");
        activity.exitWithAnimation();
    }
}
