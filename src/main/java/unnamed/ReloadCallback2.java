/*
 * Fills the three counters of the reception dialog from the summary request.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.WaitingSummary;

/**
 * The reception dialog's summary: today's waiting customers, today's lost ones and those this
 * user received today.
 */
public final class ReloadCallback2 extends HttpObserver {
    public final CustomerReceptionDialog dialog;

    public ReloadCallback2(CustomerReceptionDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(ServerException e) {
        // A failure only shows a toast, and the counters keep their old values.
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object data) {
        WaitingSummary summary = (WaitingSummary) data;
        // A reply that arrives after the dialog has closed is dropped, so a dismissed dialog's
        // views are not written.
        if (summary == null || !dialog.isShowing()) {
            return;
        }
        dialog.binding.tvToday.setText(String.valueOf(summary.getTodayCount()));
        dialog.binding.tvTodayLost.setText(String.valueOf(summary.getTodayLossCount()));
        // tvYesterday shows the number this user received today, as the code stands.
        dialog.binding.tvYesterday.setText(String.valueOf(summary.getTodayMyReceiveCount()));
    }
}
