/*
 * Takes a start date picked for the full-reduction award form and writes it to tvStartTime unless
 * it is later than the end time already shown.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;

import java.util.Date;

public final class FullReduceStartDateListener implements TimePickerDialog.DateSelectListener {
    public final AddAwardFullReduceActivity activity;

    public FullReduceStartDateListener(AddAwardFullReduceActivity addAwardFullReduceActivity) {
        this.activity = addAwardFullReduceActivity;
    }

    @Override
    public final void onDateSelected(Date date) {
        Object lock = DateFormatUtil.formatLock;
        date.getMonth();
        String formatDate = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        AddAwardFullReduceActivity addAwardFullReduceActivity = this.activity;
        String endTime = addAwardFullReduceActivity.tvEndTime.getText().toString();
        // Both times are yyyy-MM-dd HH:mm:ss strings, so comparing the strings orders them by
        // time; an empty end time accepts any start, and equal times pass. Otherwise a toast says
        // the start time cannot be later than the end time.
        if (TextUtils.isEmpty(endTime) || endTime.compareTo(formatDate) >= 0) {
            addAwardFullReduceActivity.tvStartTime.setText(formatDate);
        } else {
            ToastUtils.showToast("开始时间不能大于结束时间");
        }
    }
}
