/*
 * Formats the picked date as yyyy-MM-dd and, unless it falls after the shown end date, writes it
 * to the activity's start field and startLabel.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

import java.util.Date;

public final class StartDateListener implements TimePickerDialog.DateSelectListener {

    public final DisabledTimeActivity activity;

    public StartDateListener(DisabledTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String startTime = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        String endTime = activity.tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(endTime)) {
            // String comparison orders the dates correctly only when the end text uses the same
            // zero-padded yyyy-MM-dd form.
            if (endTime.compareTo(startTime) < 0) {
                ToastUtils.showToast("开始时间不能大于结束时间");
                return;
            }
        }
        activity.tvStartTime.setText(startTime);
        activity.startLabel=startTime;
    }

}
