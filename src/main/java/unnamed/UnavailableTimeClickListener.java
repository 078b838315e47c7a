/*
 * Opens one of two pickers on the unavailable-period screen, chosen by the mode fixed at
 * construction. Mode 0 opens the period picker, labelled with the activity's start and end dates
 * and set to the current time with minutes zeroed. Any other mode opens a date-only start-time
 * dialog. Both dialogs are built on first click and stored on the activity, so later clicks, from
 * this listener or any other, reuse them.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;

import java.util.Calendar;

public final class UnavailableTimeClickListener implements View.OnClickListener {
    public final int mode;
    public final UnavailableTimePeriodActivity activity;

    public UnavailableTimeClickListener(UnavailableTimePeriodActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Created once; later clicks reuse the dialog and only refresh its labels and
                // date.
                if (activity.periodPicker == null) {
                    activity.periodPicker = new BusinessPickerDialog(activity, new DispatchListener(22, activity));
                }
                activity.periodPicker.titleView.setText(activity.startDate);
                activity.periodPicker.subtitleView.setText(activity.endDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only the minutes are cleared, e.g. 14:37 becomes 14:00.
                calendar.set(Calendar.MINUTE, 0);
                activity.periodPicker.pickerView.setDate(calendar);
                BusinessPickerDialog picker = activity.periodPicker;
                picker.pickerView.show();
                // The picker view is shown first; PickerDelayTask then runs 100 ms later through
                // the title view's message queue.
                picker.titleView.postDelayed(new PickerDelayTask(picker), 100L);
                break;
            }
            default: {
                // The builder settings apply only on first creation; a reused dialog keeps them.
                if (activity.startPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, new UnavailableDateListener(activity));
                    builder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                    // 只显示年月日
                    builder.type = new boolean[]{true, true, true, false, false, false};
                    builder.centerLabel = true;
                    builder.cyclic = true;
                    builder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
                    builder.lineSpacing = 2.0F;
                    builder.title = "开始时间";
                    builder.titleColor = DisplayUtils.getColor(activity, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    activity.startPicker = new TimePickerDialog(builder);
                }
                activity.startPicker.show();
                break;
            }
        }
    }
}
