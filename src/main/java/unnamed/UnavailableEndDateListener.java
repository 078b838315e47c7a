/*
 * Takes an end date from the date picker on the unavailable time period screen. It rejects the
 * date with a toast when it is earlier than the start date shown; otherwise it shows the date and
 * stores it in endText.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;

import java.util.Date;

public final class UnavailableEndDateListener implements TimePickerDialog.DateSelectListener {
    public final UnavailableTimePeriodActivity activity;

    public UnavailableEndDateListener(UnavailableTimePeriodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String endDate = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        String startDate = this.activity.startTimeView.getText().toString();
        // Zero-padded yyyy-MM-dd text sorts in date order, so a plain string comparison works; an
        // empty start skips the check and an equal date is accepted.
        if (!TextUtils.isEmpty(startDate) && startDate.compareTo(endDate) > 0) {
            ToastUtils.showToast("结束时间不能小于开始时间");
            return;
        }
        this.activity.endTimeView.setText(endDate);
        this.activity.endText = endDate;
    }
}
