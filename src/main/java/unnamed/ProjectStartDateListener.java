/*
 * Takes a start date picked for the project award form and puts it in startTimeText only if
 * endTimeText is empty or holds a time at or after it.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;

import java.util.Date;

public final class ProjectStartDateListener implements TimePickerDialog.DateSelectListener {
    public final AddAwardProjectActivity activity;

    public ProjectStartDateListener(AddAwardProjectActivity addAwardProjectActivity) {
        this.activity = addAwardProjectActivity;
    }

    @Override
    public final void onDateSelected(Date date) {
        Object lock = DateFormatUtil.formatLock;
        date.getMonth();
        String formatDate = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        AddAwardProjectActivity addAwardProjectActivity = this.activity;
        String endTime = addAwardProjectActivity.endTimeText.getText().toString();
        // The same-width date-time strings compare in time order; a start later than the end shows
        // a toast saying the start time cannot be later than the end time.
        if (TextUtils.isEmpty(endTime) || endTime.compareTo(formatDate) >= 0) {
            addAwardProjectActivity.startTimeText.setText(formatDate);
        } else {
            ToastUtils.showToast("开始时间不能大于结束时间");
        }
    }
}
