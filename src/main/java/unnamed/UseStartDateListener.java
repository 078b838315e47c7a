/*
 * Takes a start date for the use-setting screen. It refuses the date with a toast when a non-empty
 * end date already shown is earlier, and otherwise writes it only to the start view.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.platform.activity.UseSettingActivity;

import java.util.Date;

public final class UseStartDateListener implements TimePickerDialog.DateSelectListener {
    public final UseSettingActivity activity;

    public UseStartDateListener(UseSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String startDateText = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        String endDateText = this.activity.endTimeView.getText().toString();
        // The string comparison works because yyyy-MM-dd text is zero-padded; an equal date
        // passes.
        if (!TextUtils.isEmpty(endDateText) && endDateText.compareTo(startDateText) < 0) {
            ToastUtils.showToast("开始时间不能大于结束时间");
            return;
        }
        this.activity.startTimeView.setText(startDateText);
    }
}
