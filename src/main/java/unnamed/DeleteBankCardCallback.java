/*
 * Handles the result of a bank card delete request for the withdraw settings screen. Both outcomes
 * first dismiss the loading indicator. A failure then shows the error; a success shows a toast and
 * drops the card from the screen adapter's list.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;

public final class DeleteBankCardCallback extends HttpObserver {

    public final WalletWithdrawSettingActivity activity;
    public final WalletWithdrawSetting.BankCardInfo bankCard;

    public DeleteBankCardCallback(WalletWithdrawSettingActivity activity, WalletWithdrawSetting.BankCardInfo bankCard) {
        super(0);
        this.activity = activity;
        this.bankCard = bankCard;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object obData) {
        activity.dismissLoading();
        ToastUtils.showToast("删除成功");
        // remove(Object) matches by equals. If no equal card is in the list, nothing is removed,
        // but the toast has already shown.
        activity.bankCardAdapter.cards.remove(bankCard);
        activity.bankCardAdapter.notifyDataSetChanged();
    }
}
