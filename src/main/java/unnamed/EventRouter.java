/*
 * Receives a selection from a picker and applies it to one of four accounting screens, with kind
 * deciding which activity target is and what type item has. Most branches cast the activity's
 * presenter, update that presenter's current item and ask its view to redraw. Kind 2 instead opens
 * the accounting screen for a chosen history entry.
 */
package unnamed;

import android.content.Intent;

import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.history.StatementHistoryActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

public final class EventRouter implements ItemSelectListener {

    public final int kind;
    public final BaseActivity4 target;

    public EventRouter(BaseActivity4 baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // The casts follow kind, so a mismatched activity or item type throws ClassCastException,
        // and any kind other than 0, 1 or 2 takes the default branch.
        switch (this.kind) {
            case 0: {
                BaseActivity4 activity = (AccountingActivity) this.target;
                Integer amount = (Integer) item;
                BookkeepingPresenter presenter = (BookkeepingPresenter) activity.presenter;
                // Unboxing here throws if the picker delivers a null amount.
                int amountValue = amount;
                presenter.statementItem.setAmount(amountValue);
                // The view is redrawn from the presenter's current statement and pay order.
                presenter.view.showItemDetail(presenter.statementItem, presenter.payOrder, true);
                break;
            }
            case 1: {
                BaseActivity4 activity = (AccountingAddGoodsActivity) this.target;
                String commission = (String) item;
                StatementServiceItemLoader presenter = (StatementServiceItemLoader) activity.presenter;
                // The commission string is parsed by MoneyFormatter before it is stored, and the
                // status is set to 5 along with it.
                presenter.statementServiceItem.setCommissionAmount(MoneyFormatter.parseMoney(commission));
                presenter.statementServiceItem.setStatus(5);
                presenter.view.bindServiceInfo(presenter.statementServiceItem, presenter.orderType);
                break;
            }
            case 2: {
                BaseActivity4 activity = (StatementHistoryActivity) this.target;
                StatementItemInfo info = (StatementItemInfo) item;
                StatementListPresenter presenter = (StatementListPresenter) activity.presenter;
                // The selected row is kept so an update to that statement can replace it.
                presenter.selectedIndex = position;
                // The four extras identify the order and its state for AccountingActivity; the
                // position itself is not passed on.
                Intent intent = new Intent(presenter.getContext(), AccountingActivity.class);
                intent.putExtra("orderId", info.getOrderId());
                intent.putExtra("orderType", info.getOrderType());
                intent.putExtra("payTool", info.getPayTool());
                intent.putExtra("labelledStatus", info.getLabelledStatus());
                AppUtils.startActivityAnimated(presenter.getContext(), intent);
                break;
            }
            default: {
                BaseActivity4 activity = (AccountingAddProjectActivity) this.target;
                String remark = (String) item;
                StatementServicePresenter presenter = (StatementServicePresenter) activity.presenter;
                // The remark string is stored unchanged, and the view is told which service item
                // was chosen, together with the presenter's order type.
                presenter.serviceItem.setRemark(remark);
                presenter.view.onServiceItemChosen(presenter.serviceItem, presenter.orderType);
                break;
            }
        }
    }
}
