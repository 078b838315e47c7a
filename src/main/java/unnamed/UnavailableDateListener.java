/*
 * Accepts a picked start date for UnavailableTimePeriodActivity only if it is not later than the
 * chosen end date, and stores it in both the start view and the start field.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;

import java.util.Date;

public final class UnavailableDateListener implements TimePickerDialog.DateSelectListener {
    public final UnavailableTimePeriodActivity activity;

    public UnavailableDateListener(final UnavailableTimePeriodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(final Date date) {
        final String formatDate = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        final String endText = this.activity.endTimeView.getText().toString();
        // Zero-padded yyyy-MM-dd text sorts in date order, so a plain string comparison works. An
        // empty end accepts any start, and an equal date is allowed.
        if (TextUtils.isEmpty((CharSequence)endText) || endText.compareTo(formatDate) >= 0) {
            this.activity.startTimeView.setText((CharSequence)formatDate);
            this.activity.startText = formatDate;
            return;
        }
        ToastUtils.showToast("开始时间不能大于结束时间");
    }
}
