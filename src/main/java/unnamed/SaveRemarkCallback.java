/*
 * Handles the response to a remark update for the bookkeeping presenter and registers its
 * subscription with that presenter. On failure it ends loading, logs the message under the
 * presenter's tag and shows it as a toast. On success it writes the new remark into the
 * presenter's statement item, rebuilds the statement request from that item, and redraws the item
 * detail with the current pay order.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.statement.RqStatement;
import com.garvono.shop.share.bean.statement.StatementItemInfo;

public final class SaveRemarkCallback extends HttpObserver {

    public final BookkeepingPresenter owner;
    public final String remark;

    public SaveRemarkCallback(BookkeepingPresenter owner, String remark) {
        super(0);
        this.owner = owner;
        this.remark = remark;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        owner.addDisposable(d);
    }

    @Override
    public final void onFailure(ServerException e) {
        BookkeepingPresenter owner = this.owner;
        StatementView textViewUtils = owner.view;
        textViewUtils.dismissLoading();
        String errorMessage = e.getMessage();
        // The same exception message is both logged at INFO level and shown to the user.
        Logger2.log(Log.INFO, owner.tag, errorMessage);
        String message = e.getMessage();
        textViewUtils.showToast(message);
    }

    @Override
    public final void onSuccess2(Object obData) {
        BookkeepingPresenter owner = this.owner;
        owner.view.dismissLoading();
        owner.view.showToast("修改备注成功");
        owner.statementItem.setRemark(remark);
        // The request is rebuilt after setRemark, so it carries the new remark.
        owner.statementRequest = new RqStatement(owner.statementItem);
        StatementItemInfo statementItem = owner.statementItem;
        PayOrderInfo payOrder = owner.payOrder;
        owner.view.showItemDetail(statementItem, payOrder, false);
    }
}
