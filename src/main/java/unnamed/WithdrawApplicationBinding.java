/*
 * Holds the views of one inflated layout and returns the `ConstraintLayout` root as `getRoot`.
 * Unlike `WalletWithdrawSettingBinding`, it has no alias fields and does not bind the bottom bar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of activity_withdraw_application.
 */
public final class WithdrawApplicationBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final Barrier barrier;
    public final ConstraintLayout clyContainerManual;
    public final Group groupBottomBtn;
    public final ImageView imgPayments;
    public final ImageView imgPlus;
    public final TextView tvAmount;
    public final TextView tvPaymentCode;
    public final View viewBg;

    /**
     * The nine views are stored as given; nothing here finds, checks or changes them, so a null
     * argument stays null in its field.
     */
    public WithdrawApplicationBinding(ConstraintLayout rootView, Barrier barrier, ConstraintLayout clyContainerManual, Group groupBottomBtn, ImageView imgPayments, ImageView imgPlus, TextView tvAmount, TextView tvPaymentCode, View viewBg) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.clyContainerManual = clyContainerManual;
        this.groupBottomBtn = groupBottomBtn;
        this.imgPayments = imgPayments;
        this.imgPlus = imgPlus;
        this.tvAmount = tvAmount;
        this.tvPaymentCode = tvPaymentCode;
        this.viewBg = viewBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
