/*
 * Click listener for PaymentStatementActivity, where the action code picks the behaviour. Code 0
 * logs the current amount and date filters, validates them, shows a loading dialog and starts the
 * statistics query for the selected type. Any other code hides the calendar and its background.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.garvono.shop.share.mine.control.PaymentStatementActivity;

public final class PaymentStatementClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Logger2.log(Log.INFO, this.activity.tag, "筛选最小金额:" + this.activity.getMinAmount() + "  筛选最大金额:" + this.activity.getMaxAmount());
                Logger2.log(Log.INFO, this.activity.tag, "选择日期时间：" + (this.activity.selectedRange == null ? "" : this.activity.selectedRange.formatMinutes()));
                // Both the start and end dates must be non-empty before any amount check runs;
                // otherwise only the date toast is shown.
                if (!TextUtils.isEmpty(this.activity.startDate) && !TextUtils.isEmpty(this.activity.endDate)) {
                    // The amount text's tag holds whether amount filtering is on; when it is off,
                    // both amount checks are skipped and the amounts go to the query unchanged.
                    boolean amountFilterOn = (Boolean) this.activity.orderAmountText.getTag();
                    // With filtering on, at least one bound is required; when both are given, they
                    // are compared by intValue(), so a minimum of 50 with a maximum of 20 is
                    // rejected.
                    if (amountFilterOn && this.activity.getMinAmount() == null && this.activity.getMaxAmount() == null) {
                        ToastUtils.showToast("请输入最小金额或最大金额");
                    } else if (amountFilterOn && this.activity.getMinAmount() != null && this.activity.getMaxAmount() != null && this.activity.getMinAmount().intValue() > this.activity.getMaxAmount().intValue()) {
                        ToastUtils.showToast("最小金额不能大于最大金额");
                    } else {
                        this.activity.showLoadingDialog();
                        String selectType = this.activity.selectType;
                        // "intranetCommission" runs the commission query, while "intranetOrder"
                        // and "xmdPay" share the order query, which also receives the type.
                        if ("intranetCommission".equals(selectType)) {
                            this.activity.queryCommissionStatistics(this.activity.startDate, this.activity.endDate, this.activity.getMinAmount(), this.activity.getMaxAmount());
                        } else if ("intranetOrder".equals(selectType) || "xmdPay".equals(selectType)) {
                            this.activity.queryOrderStatistics(this.activity.startDate, this.activity.endDate, this.activity.getMinAmount(), this.activity.getMaxAmount(), this.activity.selectType);
                        }
                    }
                } else {
                    ToastUtils.showToast("请选择查询时间");
                }
                break;
            default:
                this.activity.calendarBgView.setVisibility(View.GONE);
                this.activity.calendarView.hideWithAnimation();
                break;
        }
    }

    public PaymentStatementClickListener(PaymentStatementActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;
    public final PaymentStatementActivity activity;
}
