/*
 * Writes a picked amount into the owning view's field chosen by type, then refreshes that view.
 * view is cast according to mode, so mode must match the view's real class or the cast throws
 * ClassCastException. Mode 0 redraws and recalculates, while any other mode also resets the
 * discount before working out the pay amount.
 */
package unnamed;

import com.garvono.shop.share.widget.common.CalculationMoneyView;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

/**
 * The amount typed in an amount view's dialog: type 1 is the direct reduction, any other type the
 * amount kept out of the discounts. Mode 0 serves CalculationMoneyView, mode 1
 * CalculationMoneyView1; either works the payable amount out again.
 */
public final class AmountDialogListener implements ItemSelectListener<Integer> {
    public final Object view;
    public final int type;
    public final int mode;

    public AmountDialogListener(Object view, int type, int mode) {
        this.view = view;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(int position, Integer amount) {
        switch (mode) {
            case 0: {
                CalculationMoneyView moneyView = (CalculationMoneyView) view;
                if (type == 1) {
                    // position is ignored; only the amount is used.
                    moneyView.reduceAmount = amount;
                } else {
                    moneyView.nonDiscountAmount = amount;
                }
                // In both branches the texts are updated before the amounts are worked out.
                moneyView.updateAmountViews();
                moneyView.recalculateAmounts();
                return;
            }
            default: {
                // The coupons were worked out on the old amounts, so they are cleared.
                CalculationMoneyView1 moneyView = (CalculationMoneyView1) view;
                if (type == 1) {
                    moneyView.reduceAmount = amount;
                } else {
                    moneyView.nonDiscountAmount = amount;
                }
                moneyView.updateAmountTexts();
                moneyView.resetDiscount();
                moneyView.updatePayAmount();
            }
        }
    }
}
