/*
 * Writes a picked date into the flash sale screen's start time view as "yyyy-MM-dd HH:mm:ss". If
 * end time text is already present and sorts earlier, it shows a toast and keeps the old start
 * instead.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.platform.activity.FlashSaleCreateActivity;

import java.util.Date;

public final class FlashSaleStartTimeListener implements TimePickerDialog.DateSelectListener {
    public final FlashSaleCreateActivity activity;

    public FlashSaleStartTimeListener(FlashSaleCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String startTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        FlashSaleCreateActivity activity = this.activity;
        String endTime = activity.endTimeView.getText().toString();
        // The string comparison works only because both sides share one zero-padded layout. Equal
        // times pass, and an empty end time means there is nothing to compare.
        if (!TextUtils.isEmpty(endTime) && endTime.compareTo(startTime) < 0) {
            ToastUtils.showToast("开始时间不能大于结束时间");
        } else {
            activity.startTimeView.setText(startTime);
        }
    }
}
