/*
 * Writes a picked date into the month card screen's start time view as "yyyy-MM-dd HH:mm:ss". If
 * the end time view already holds text that sorts before it, a toast says the start cannot be
 * after the end and the view is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;

import java.util.Date;

public final class AwardMonthCardTimeListener implements TimePickerDialog.DateSelectListener {
    public final AddAwardMonthCardActivity activity;

    public AwardMonthCardTimeListener(AddAwardMonthCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String startTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        AddAwardMonthCardActivity activity = this.activity;
        String endTime = activity.endTimeView.getText().toString();
        // String order matches time order as long as the end text uses the same zero-padded
        // layout. An equal end time is accepted, and an empty end time skips the check.
        if (!TextUtils.isEmpty(endTime) && endTime.compareTo(startTime) < 0) {
            ToastUtils.showToast("开始时间不能大于结束时间");
        } else {
            activity.startTimeView.setText(startTime);
        }
    }
}
