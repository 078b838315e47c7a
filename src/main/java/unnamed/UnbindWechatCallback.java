/*
 * Handles the response to an unbind request for WithdrawWechatActivity. Loading is dismissed on
 * either path. Failure passes the exception to showError; success shows a toast and reloads the
 * wallet summary so the page reflects the unbinding.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;

/**
 * 解绑回调
 */
public final class UnbindWechatCallback extends HttpObserver {
    public final WithdrawWechatActivity activity;

    public UnbindWechatCallback(WithdrawWechatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        activity.dismissLoading();
        activity.showError(exception);
    }

    @Override
    public void onSuccess2(Object o) {
        WithdrawWechatActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("解绑成功");
        activity.loadWalletSummary();
    }
}
