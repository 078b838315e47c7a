/*
 * Opens the activity's shared money input dialog for one bookkeeping type. The entered amount is
 * then handed to a CombinationPayWatcher, which carries the row's upper limit.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.room.pay.CombinationPayActivity;

/**
 * A bookkeeping row of CombinationPayActivity: asks the amount paid that way. The amount view's
 * tag holds the row's current amount (0 at first); it is added back to what is left, so the
 * row's amount may be replaced up to that sum. CombinationPayWatcher checks and records it.
 */
public final class BookkeepingRowClickListener implements View.OnClickListener {

    public final CombinationPayActivity activity;
    public final TextView amountView;
    public final BookkeepingType type;

    public BookkeepingRowClickListener(CombinationPayActivity activity, TextView amountView, BookkeepingType type) {
        this.activity = activity;
        this.amountView = amountView;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        PayPresenter presenter = (PayPresenter) activity.presenter;
        // Example: if the row currently holds 30 and remainAmount is 50, up to 80 may be entered.
        // The tag must be an Integer; a missing tag throws when it is unboxed.
        int available = ((Integer) amountView.getTag()) + presenter.remainAmount;
        // The dialog is created once and kept on the activity, so every row shares it, and each
        // click rewrites its title, subtitle and listener.
        if (activity.payHelper == null) {
            activity.payHelper = new MoneyInputDialog(activity);
        }
        MoneyInputDialog dialog = activity.payHelper;
        dialog.moneyInput.setHint("请输入金额");
        dialog.titleView.setText(type.getName());
        dialog.subTitleView.setText(String.format("剩余应付金额：¥%s", MoneyFormatter.formatMoney(available)));
        dialog.subTitleView.setVisibility(View.VISIBLE);
        // A new watcher per click binds the entered amount to this row's view, type and limit.
        dialog.listener = new CombinationPayWatcher(activity, available, amountView, type);
        // Clearing the input keeps text typed for an earlier row from showing up in this one.
        dialog.clearInput();
        dialog.show();
    }
}
