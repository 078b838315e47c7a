/*
 * Reacts to an amount picked for one bookkeeping type in CombinationPayActivity1. It shows the
 * amount, records it in the activity's per-type map and then asks the activity to recompute the
 * remaining amount.
 */
package unnamed;

import android.widget.TextView;

import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;

import java.util.HashMap;

public final class PaymentAmountCallback implements ItemSelectListener {
    public final CombinationPayActivity1 activity;
    public final TextView amountView;
    public final BookkeepingType bookkeepingType;

    public PaymentAmountCallback(CombinationPayActivity1 activity, TextView amountView, BookkeepingType bookkeepingType) {
        this.activity = activity;
        this.amountView = amountView;
        this.bookkeepingType = bookkeepingType;
    }

    /**
     * The picked value must be an Integer or the cast throws. The text shows the amount with a ¥
     * prefix, while the tag keeps the raw number.
     */
    @Override
    public final void onItemSelected(int index, Object value) {
        Integer amount = (Integer) value;
        int i = CombinationPayActivity1.initialValue;
        CombinationPayActivity1 activity = this.activity;
        activity.getClass();
        TextView textView = this.amountView;
        textView.setText(Logger3.concat("¥", MoneyFormatter.formatAmount(amount)));
        textView.setTag(amount);

        String bookkeepingTypeId = String.valueOf(this.bookkeepingType.getId());

        // A zero or negative amount removes the entry, so the map only holds positive amounts,
        // keyed by the type id as a string.
        if (amount > 0) {
            activity.bookkeepingAmounts.put(bookkeepingTypeId, amount);
        } else {
            activity.bookkeepingAmounts.remove(bookkeepingTypeId);
        }
        activity.refreshRemainingAmount();
    }
}
