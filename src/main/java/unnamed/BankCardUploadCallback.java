/*
 * Handles the reply to a bank card upload for UploadBankCardInfoActivity. On success it hides
 * loading, shows a saved notice, opens WalletWithdrawSettingActivity and finishes the screen; on
 * failure it hides loading and shows the error.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.wallet.UploadBankCardInfoActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;

public final class BankCardUploadCallback extends HttpObserver {
    public final UploadBankCardInfoActivity activity;

    public BankCardUploadCallback(UploadBankCardInfoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object obj) {
        activity.dismissLoading();
        ToastUtils.showToast("信息已保存, 请耐心等候");
        AppUtils.startActivityClassAnimated(activity, WalletWithdrawSettingActivity.class);
        // Zero enter and exit animations suppress the transition as this screen closes.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        activity.dismissLoading();
        activity.showError(serverException);
    }
}
