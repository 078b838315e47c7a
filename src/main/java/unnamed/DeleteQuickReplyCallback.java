/*
 * Handles the server's reply to a quick reply delete.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.im.quick.QuickReplyEditActivity;

/**
 * Result of deleting a quick reply on QuickReplyEditActivity: success reloads the list.
 */
public final class DeleteQuickReplyCallback extends HttpObserver {
    public final QuickReplyEditActivity activity;

    public DeleteQuickReplyCallback(QuickReplyEditActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("删除成功");
        // setLoading(true) is the reload call, so the list comes back from the server without the
        // deleted reply.
        activity.setLoading(true);
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        // The server's message is shown as it is, and a failure does not reload the list.
        activity.showToast(e.getMessage());
    }
}
