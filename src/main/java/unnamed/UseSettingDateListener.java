/*
 * Sets the end date field on UseSettingActivity from a picked date, refusing dates earlier than
 * the start field.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.platform.activity.UseSettingActivity;

import java.util.Date;

public final class UseSettingDateListener implements TimePickerDialog.DateSelectListener {
    public final UseSettingActivity activity;

    public UseSettingDateListener(UseSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        String dateText = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        UseSettingActivity activity = this.activity;
        String startText = activity.startTimeView.getText().toString();
        if (!TextUtils.isEmpty(startText)) {
            // Both texts are zero-padded year-month-day, so string order matches date order. An
            // equal date gives 0 and is accepted, and an empty start skips the check.
            int result = startText.compareTo(dateText);
            if (result > 0) {
                ToastUtils.showToast("结束时间不能小于开始时间");
                return;
            }
        }
        activity.endTimeView.setText(dateText);
    }
}
