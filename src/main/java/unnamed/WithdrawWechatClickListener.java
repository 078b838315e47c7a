/*
 * Confirms a WeChat withdrawal from the amount dialog. A click cancels the activity's
 * amountDialog, shows loading, and posts the amount fixed at construction as the body field
 * amount. WithdrawWechatCallback gets the activity to handle the reply, and amountDialog must
 * already be set when the click arrives.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;

import java.util.HashMap;

public final class WithdrawWechatClickListener implements View.OnClickListener {
    public final WithdrawWechatActivity activity;
    public final int amount;

    public WithdrawWechatClickListener(WithdrawWechatActivity withdrawWechatActivity, int i) {
        this.activity = withdrawWechatActivity;
        this.amount = i;
    }

    @Override
    public final void onClick(View view) {
        WithdrawWechatActivity withdrawWechatActivity = this.activity;
        withdrawWechatActivity.amountDialog.cancel();
        withdrawWechatActivity.showLoading();
        HashMap params = new HashMap();
        params.put("amount", this.amount);
        HttpRequest httpRequest = HttpEngine.getInstance().getService(AccountService.class).withdraw(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(httpRequest, new WithdrawWechatCallback(withdrawWechatActivity));
    }
}
