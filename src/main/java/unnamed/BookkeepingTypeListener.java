/*
 * Turns a chosen bookkeeping type into a change request for one payment and passes it to the
 * detail activity for submission.
 */
package unnamed;

import android.util.Log;

import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;

import java.util.HashMap;

public final class BookkeepingTypeListener implements OperationDialog.OperationDialogListener {

    public final PayRecordDetailActivity activity;

    public final long paymentId;

    public BookkeepingTypeListener(PayRecordDetailActivity activity, long paymentId) {
        this.activity = activity;
        this.paymentId = paymentId;
    }

    @Override
    public final void onTypeSelected(BookkeepingType bookkeepingType) {
        PayRecordDetailActivity activity = this.activity;
        long paymentId = this.paymentId;
        Logger2.log(Log.ERROR, activity.tag, "自定义记账类型：" + bookkeepingType
                .getName());
        HashMap<String, Object> payment = new HashMap<>();
        // Ids 111222 and 111333 are handled apart from all others: they set modifyType 2 or 1 and
        // send no bookkeepingTypeId, while any other id is sent as bookkeepingTypeId with
        // modifyType 0.
        if (bookkeepingType.getId() == 111222) {
            payment.put("modifyType", 2);
        } else if (bookkeepingType.getId() == 111333) {
            payment.put("modifyType", 1);
        } else {
            payment.put("bookkeepingTypeId", bookkeepingType.getId());
            payment.put("modifyType", 0);
        }
        // paymentId is added after the branches, so every request carries it next to modifyType.
        payment.put("paymentId", paymentId);
        activity.submitPayment(payment);
    }
}
