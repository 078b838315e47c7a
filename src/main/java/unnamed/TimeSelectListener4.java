/*
 * Formats a picked flash-sale end time as "yyyy-MM-dd HH:mm:ss" and shows it in endTimeView once
 * it passes the check against the start time text.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.platform.activity.FlashSaleCreateActivity;

import java.util.Date;

/**
 * The end time picked for a flash sale; it may not be earlier than the start time already shown.
 */
public final class TimeSelectListener4 implements TimePickerDialog.DateSelectListener {
    public final FlashSaleCreateActivity activity;

    public TimeSelectListener4(FlashSaleCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String endTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        String startTime = activity.startTimeView.getText().toString();
        // Fixed-width text compares in time order. An equal end is accepted, an empty start skips
        // the check, and a refused end leaves the old text in place.
        if (!TextUtils.isEmpty(startTime) && endTime.compareTo(startTime) < 0) {
            ToastUtils.showToast("结束时间不能小于开始时间");
        } else {
            activity.endTimeView.setText(endTime);
        }
    }
}
