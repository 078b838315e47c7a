/*
 * Checks an end time picked for an award project against the start time already shown in the
 * activity. It writes the end time to the end-time field only when it is not earlier than the
 * start time; otherwise it shows a toast and returns.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;

import java.util.Date;

public final class AwardEndTimeListener implements TimePickerDialog.DateSelectListener {
    public final AddAwardProjectActivity activity;

    public AwardEndTimeListener(AddAwardProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date time) {
        time.getMonth();

        String endTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", time);
        AddAwardProjectActivity activity = this.activity;
        String startTime = activity.startTimeText.getText().toString();

        // Both strings use the same zero-padded pattern, so string order matches time order. An
        // empty start time accepts any end, and an end equal to the start passes.
        if (!TextUtils.isEmpty(startTime) && startTime.compareTo(endTime) > 0) {
            ToastUtils.showToast("结束时间不能小于开始时间");
            return;
        }

        activity.endTimeText.setText(endTime);
    }
}
