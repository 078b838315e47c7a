/*
 * Receives the commission amount from a picker, stores it on the recharge presenter and shows it
 * on the screen.
 */
package unnamed;

import com.garvono.shop.share.member.recharge.RechargeActivity;

/**
 * Takes the 营销提成 amount entered on the recharge screen.
 */
public final class TextCallBack implements ItemSelectListener<Integer> {
    public final int type;
    public final RechargeActivity activity;

    public TextCallBack(int type, RechargeActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, Integer amount) {
        ((RechargeController) activity.presenter).commissionAmount = amount;
        // The activity's presenter must be a RechargeController; the label then shows ¥ followed
        // by formatAmount's text.
        activity.tvCommissionAmount.setText(String.format("¥%s", MoneyFormatter.formatAmount(amount)));
    }
}
