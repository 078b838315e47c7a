/*
 * Handles the reply to a request made from the transaction detail screen: both outcomes first
 * dismiss the loading indicator, then failure shows the server error, while success shows a
 * success toast and closes the screen with an animation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;

public final class TransactionDetailCallback extends HttpCallback {
    public final TransactionDetailActivity activity;

    public TransactionDetailCallback(TransactionDetailActivity transactionDetailActivity) {
        super(0);
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        this.activity.showError(serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        TransactionDetailActivity transactionDetailActivity = this.activity;
        transactionDetailActivity.dismissLoading();
        ToastUtils.showToast("操作成功！");
        transactionDetailActivity.exitWithAnimation();
    }
}
