/*
 * Routes clicks from several screens and dialogs through one listener, choosing the action by the
 * integer type given at construction and casting the stored target to the class that type expects.
 * Types 0 to 6 each expect one fixed target class, and any other type forwards the click to a
 * wrapped listener. A type paired with a target of the wrong class throws ClassCastException only
 * when the click happens.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.project.AccountingSelectProjectActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.time.AllTimePeriodView;

public final class ClickDispatcher3 implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AccountingAddGoodsActivity activity = (AccountingAddGoodsActivity) this.target;
                StatementServiceItemLoader presenter = activity.presenter;
                // Launches technician selection with a one-element array holding the current
                // service item's tech id.
                AccountingSelectTechActivity.launch(presenter.getContext(), new long[]{presenter.statementServiceItem.getTechId()}, false);
                break;
            }
            case 1: {
                AccountingSelectProjectActivity activity = (AccountingSelectProjectActivity) this.target;
                ServiceItemPresenter presenter = (ServiceItemPresenter) activity.presenter;
                Intent intent = new Intent();
                intent.putExtra("projectInfo", presenter.serviceItem);
                ((Activity) presenter.getContext()).setResult(9898, intent);
                presenter.view.finishPage();
                break;
            }
            case 2: {
                Dialog dialog = (OperationDialog) this.target;
                dialog.cancel();
                break;
            }
            case 3: {
                // Both payment branches close the dialog first, then report index 0 with their
                // payment type; with a null listener the dialog simply closes.
                PayChannelDialog dialog = (PayChannelDialog) this.target;
                dialog.cancel();
                ItemSelectListener<PaymentType> listener = dialog.listener;
                if (listener != null) {
                    listener.onItemSelected(0, PaymentType.COMBINATION);
                }
                break;
            }
            case 4: {
                PayChannelDialog dialog = (PayChannelDialog) this.target;
                dialog.cancel();
                ItemSelectListener<PaymentType> listener = dialog.listener;
                if (listener != null) {
                    listener.onItemSelected(0, PaymentType.XMD);
                }
                break;
            }
            case 5: {
                CancelReasonDialog reasonDialog = (CancelReasonDialog) this.target;
                reasonDialog.selectReason(1);
                break;
            }
            case 6: {
                ((AllTimePeriodView) this.target).onClick(view);
                break;
            }
            default: {
                View.OnClickListener listener = (View.OnClickListener) this.target;
                // Forwards only when the clicked view's tag is the Integer 2, so views sent here
                // must carry an Integer tag.
                if (2 == (Integer) view.getTag() && listener != null) {
                    listener.onClick(view);
                }
            }
        }
    }
}
