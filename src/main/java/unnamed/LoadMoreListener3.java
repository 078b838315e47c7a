/*
 * Handles an item selection in one of two ways chosen by kind. In each case target and item are
 * cast to the types that branch expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.content.Intent;

import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

/**
 * Kind 0: a statement tapped in the list opens it for bookkeeping. Any other kind: the commission
 * typed for a statement project line (in yuan) is set on it.
 */
public final class LoadMoreListener3 implements ItemSelectListener {
    public final int kind;
    public final Object target;

    public LoadMoreListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // Starts AccountingActivity with the tapped statement's order id, order type, pay tool and
        // labelled status as extras under those keys. The activity reads them back by the same
        // names.
        if (kind == 0) {
            StatementFragment fragment = (StatementFragment) target;
            StatementItemInfo info = (StatementItemInfo) item;
            Intent intent = new Intent(fragment.getContext(), AccountingActivity.class);
            intent.putExtra("orderId", info.getOrderId());
            intent.putExtra("orderType", info.getOrderType());
            intent.putExtra("payTool", info.getPayTool());
            intent.putExtra("labelledStatus", info.getLabelledStatus());
            AppUtils.startActivityAnimated(fragment.getContext(), intent);
        } else {
            // Other kinds parse the typed text as money and set it as the commission on the
            // presenter's current service item. They set its status to 5, then pass that item and
            // the presenter's order type back to the activity.
            AccountingAddProjectActivity activity = (AccountingAddProjectActivity) target;
            StatementServicePresenter presenter = (StatementServicePresenter) activity.presenter;
            presenter.serviceItem.setCommissionAmount(MoneyFormatter.parseMoney((String) item));
            presenter.serviceItem.setStatus(5);
            activity.onServiceItemChosen(presenter.serviceItem, presenter.orderType);
        }
    }
}
