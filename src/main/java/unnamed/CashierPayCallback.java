/*
 * Handles the reply to a cashier payment request for a CashierActivity. Both outcomes cancel the
 * activity's result dialog when one is set and then open PayResultActivity with the activity's
 * payable amount, passing code 2 on failure (after showing the error) and 1 on success.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.marketing.pay.CashierActivity;
import com.garvono.shop.share.marketing.pay.PayResultActivity;

public final class CashierPayCallback extends HttpObserver {
    public final CashierActivity activity;

    public CashierPayCallback(CashierActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
        // The dialog may never have been created, so it is null-checked before cancelling.
        if (activity.resultDialog != null) {
            activity.resultDialog.cancel();
        }
        PayResultActivity.start(activity, 2, activity.payableAmount);
    }

    @Override
    public final void onSuccess2(Object data) {
        if (activity.resultDialog != null) {
            activity.resultDialog.cancel();
        }
        PayResultActivity.start(activity, 1, activity.payableAmount);
    }
}
