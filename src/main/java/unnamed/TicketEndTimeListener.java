/*
 * Takes the date chosen in the end-time picker, formats it as yyyy-MM-dd HH:mm:ss, and writes it
 * to the end-time view unless it is earlier than the start time.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;

import java.util.Date;

public final class TicketEndTimeListener implements TimePickerDialog.DateSelectListener {
	public final AddAwardTicketPackageActivity activity;

	public TicketEndTimeListener(AddAwardTicketPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSelected(Date date) {
		date.getMonth();
		String time = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
		String startTime = activity.startTimeView.getText().toString();
		// Both strings share this fixed-width format, so string comparison follows time order; an
		// empty start time skips the check.
		if (!TextUtils.isEmpty(startTime) && startTime.compareTo(time) > 0) {
			ToastUtils.showToast("结束时间不能小于开始时间");
			return;
		}
		activity.endTimeView.setText(time);
	}
}
