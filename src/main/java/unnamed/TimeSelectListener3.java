/*
 * Writes a picked end date as "yyyy-MM-dd" text into the disabled-time screen, in both tvEndTime
 * and endLabel, unless it sorts before the start date already shown.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

import java.util.Date;

/**
 * The end date picked for a fixed-date disabled time; it may not be earlier than the start date.
 */
public final class TimeSelectListener3 implements TimePickerDialog.DateSelectListener {

    public final DisabledTimeActivity activity;

    public TimeSelectListener3(DisabledTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String endTime = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        String startTime = activity.tvStartTime.getText().toString();
        // The text comparison follows date order only while the start text uses the same
        // zero-padded format. An empty start is not checked, and a refusal leaves both the view
        // and endLabel unchanged.
        if (!TextUtils.isEmpty(startTime) && endTime.compareTo(startTime) < 0) {
            ToastUtils.showToast("结束时间不能小于开始时间");
            return;
        }
        activity.tvEndTime.setText(endTime);
        activity.endLabel = endTime;
    }
}
