/*
 * Dialog button handler that opens the pay record detail screen for the given order id and
 * intranet order id.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;

/**
 * 去处理: opens the intranet bill the member transaction belongs to.
 */
public final class InternalOrderListener implements DialogInterface.OnClickListener {
    public final TransactionDetailActivity activity;
    public final long orderId;
    public final long intranetOrderId;

    public InternalOrderListener(TransactionDetailActivity activity, long orderId, long intranetOrderId) {
        this.activity = activity;
        this.orderId = orderId;
        this.intranetOrderId = intranetOrderId;
    }

    /**
     * Which button was pressed is not read. Any click opens the detail screen.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PayRecordDetailActivity.start(activity, orderId, intranetOrderId);
    }
}
