/*
 * Holds the views of one inflated layout. The first twelve fields are stored exactly as passed.
 * Five more are aliases that point at some of those same view objects, plus the bottom bar's
 * submit button, so the screen can attach listeners through them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_wallet_withdraw_setting.
 */
public final class WalletWithdrawSettingBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clyContainerAuto;
    public final ConstraintLayout clyContainerManual;
    public final Group groupBottomBtn;
    public final ImageView imgPayments;
    public final ImageView imgPlus;
    public final RecyclerView recycler;
    public final TextView tvAddBankCard;
    public final TextView tvAutoWithdraw;
    public final TextView tvManualWithdraw;
    public final TextView tvPaymentCode;
    public final View viewBg;
    /**
     * The views the screen's listeners are set on, each the view whose job its listener does: the
     * payment code's add image and 更换收款码 open the album, 自动提现 and 手动提现 choose the
     * method, 确认修改 saves.
     */
    public final ImageView addCard;
    public final TextView withdrawAuto;
    public final TextView titlePaymentCode;
    public final TextView submitChange;
    public final Button withdrawManual;

    /**
     * Nothing is checked here; every argument is stored as given.
     */
    public WalletWithdrawSettingBinding(ConstraintLayout rootView, ConstraintLayout clyContainerAuto, ConstraintLayout clyContainerManual, Group groupBottomBtn, ImageView imgPayments, ImageView imgPlus, RecyclerView recycler, TextView tvAddBankCard, TextView tvAutoWithdraw, TextView tvManualWithdraw, TextView tvPaymentCode, View viewBg) {
        this.rootView = rootView;
        this.clyContainerAuto = clyContainerAuto;
        this.clyContainerManual = clyContainerManual;
        this.groupBottomBtn = groupBottomBtn;
        this.imgPayments = imgPayments;
        this.imgPlus = imgPlus;
        this.recycler = recycler;
        this.tvAddBankCard = tvAddBankCard;
        this.tvAutoWithdraw = tvAutoWithdraw;
        this.tvManualWithdraw = tvManualWithdraw;
        this.tvPaymentCode = tvPaymentCode;
        this.viewBg = viewBg;
        // The aliases are the same objects, not copies: `addCard` is `imgPlus`, `withdrawAuto` is
        // `tvAutoWithdraw`, `titlePaymentCode` is `tvManualWithdraw` and `submitChange` is
        // `tvPaymentCode`. A listener or text set through one shows on the other.
        this.addCard = imgPlus;
        this.withdrawAuto = tvAutoWithdraw;
        this.titlePaymentCode = tvManualWithdraw;
        this.submitChange = tvPaymentCode;
        // `withdrawManual` is found by binding the bottom bar on `rootView`, so `btn_submit` must
        // exist under the root; otherwise `WithdrawBottomBinding.bind` throws
        // `NullPointerException` from this constructor.
        this.withdrawManual = WithdrawBottomBinding.bind(rootView).btnSubmit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
