/*
 * Handles an amount picked for one bookkeeping type during combined payment. An amount above
 * remainingAmount is rejected with a toast. Otherwise the amount is shown on amountView as ¥ text
 * and kept as the view's tag. It is then recorded in, or removed from, the presenter's per-type
 * map, and the presenter is asked to refresh the balance.
 */
package unnamed;

import android.widget.TextView;

import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.room.pay.CombinationPayActivity;

import java.util.HashMap;

public final class CombinationPayWatcher implements ItemSelectListener {

    public final BookkeepingType bookkeepingType;
    public final TextView amountView;
    public final int remainingAmount;
    public final CombinationPayActivity activity;

    public CombinationPayWatcher(CombinationPayActivity activity, int remainingAmount, TextView amountView, BookkeepingType bookkeepingType) {
        this.activity = activity;
        this.remainingAmount = remainingAmount;
        this.amountView = amountView;
        this.bookkeepingType = bookkeepingType;
    }

    @Override
    public void onItemSelected(int position, Object tag) {
        // The tag must be an Integer; a null tag throws when it is unboxed for the comparison
        // below.
        Integer amount = (Integer) tag;
        // An amount equal to remainingAmount is accepted; only a strictly larger one is rejected.
        if (amount > remainingAmount) { // 输入的金额不能大于剩余金额
            ToastUtils.showToast("输入的金额不能大于剩余金额");
        } else {
            String text = StringUtil.concat("¥", MoneyFormatter.formatAmount(amount));
            amountView.setText(text);
            // The tag holds the raw integer alongside the formatted ¥ text shown to the user.
            amountView.setTag(amount);

            PayPresenter presenter = (PayPresenter) activity.presenter;
            long id = bookkeepingType.getId();
            // amounts per bookkeeping type, keyed by the type id; zero removes the entry
            HashMap balances = presenter.otherTypeBalances;
            if (amount > 0) {
                balances.put(String.valueOf(id), amount);
            } else {
                balances.remove(String.valueOf(id));
            }
            // Runs after the map change, so the refresh sees the new or removed entry.
            presenter.refreshBalance();
        }
    }
}
