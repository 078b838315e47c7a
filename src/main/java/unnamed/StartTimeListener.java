/*
 * Formats the picked date and writes it into the activity's start field. If the end field already
 * holds an earlier time, only a toast is shown and the field is left as it was.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;

import java.util.Date;

/**
 * The start time picked for an activity; it may not be later than the end time already shown.
 */
public final class StartTimeListener implements TimePickerDialog.DateSelectListener {
    public final BasicSetActivity activity;

    public StartTimeListener(BasicSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String startTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        String endTime = activity.endTime.getText().toString();
        // The times are compared as strings, which orders them correctly only while both use the
        // same fixed-width pattern as startTime. Example: an end at 09:00 and a start at 10:00 on
        // the same day compare lower, so the pick is refused. An empty end field lets any start
        // through, and equal times are accepted.
        if (!TextUtils.isEmpty(endTime) && endTime.compareTo(startTime) < 0) {
            ToastUtils.showToast("开始时间不能大于结束时间");
        } else {
            activity.startTime.setText(startTime);
        }
    }
}
