/*
 * The positive-button handler of the delete-card dialog on WalletWithdrawSettingActivity. It shows
 * loading, posts the card's businessId through AccountService.deleteBankCard, and hands the
 * outcome to DeleteBankCardCallback along with the activity and the card.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;

import java.util.HashMap;

/**
 * Confirms removing a bank card from the withdrawal settings.
 */
public final class BankCardConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final WalletWithdrawSettingActivity activity;
    public final WalletWithdrawSetting.BankCardInfo bankCard;

    public BankCardConfirmListener(int type, WalletWithdrawSettingActivity activity, WalletWithdrawSetting.BankCardInfo bankCard) {
        this.type = type;
        this.activity = activity;
        this.bankCard = bankCard;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Loading is shown before the request starts, and it is DeleteBankCardCallback that
        // receives the outcome.
        activity.showDefaultLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only businessId is sent; the other card fields are not included.
        params.put("businessId", bankCard.getBusinessId());
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).deleteBankCard(HttpParamUtil.createBody(params));
        // The card itself is passed on so the callback knows which card the request was about.
        HttpEngine.getInstance().request(request, new DeleteBankCardCallback(activity, bankCard));
    }
}
