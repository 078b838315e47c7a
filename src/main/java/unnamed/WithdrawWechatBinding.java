/*
 * Holds the views of one inflated layout. The constructor stores the root and five text views as
 * given; `tvWechat` is the row `WechatBindCallback` writes the bound account into.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_withdraw_wechat.
 */
public final class WithdrawWechatBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final TextView tvAmount;
    public final TextView tvAmountFive;
    public final TextView tvAmountOne;
    public final TextView tvAmountThree;
    public final TextView tvWechat;

    public WithdrawWechatBinding(ConstraintLayout rootView, TextView tvAmount, TextView tvAmountFive, TextView tvAmountOne, TextView tvAmountThree, TextView tvWechat) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvAmountFive = tvAmountFive;
        this.tvAmountOne = tvAmountOne;
        this.tvAmountThree = tvAmountThree;
        this.tvWechat = tvWechat;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
