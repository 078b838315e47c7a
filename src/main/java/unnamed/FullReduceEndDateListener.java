/*
 * Takes the date picked as an award's end time. It refuses the date with a toast when it falls
 * before the start time already shown; otherwise it writes the date into the end-time field.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;

import java.util.Date;

/**
 * End of the fixed validity range of a full-reduce award; refused when before the start.
 */
public final class FullReduceEndDateListener implements TimePickerDialog.DateSelectListener {
    public final AddAwardFullReduceActivity activity;

    public FullReduceEndDateListener(AddAwardFullReduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String endTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        String startTime = activity.tvStartTime.getText().toString();
        // Both times are text. When the start uses the same zero-padded yyyy-MM-dd HH:mm:ss form,
        // string order matches time order. An empty start accepts any end, an end equal to the
        // start is accepted, and a refused end leaves the field unchanged.
        if (!TextUtils.isEmpty(startTime) && startTime.compareTo(endTime) > 0) {
            ToastUtils.showToast("结束时间不能小于开始时间");
            return;
        }
        activity.tvEndTime.setText(endTime);
    }
}
