/*
 * Click handler for a DisabledTimeActivity, where mode chooses which picker opens. Mode 0 opens
 * the custom-range picker filled with the activity's start and end text. Mode 1, and any other
 * value, opens the start-date dialog. Each picker is created on the first click, stored on the
 * activity and reused after that.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

import java.util.Calendar;

public final class DisabledTimeClickListener2 implements View.OnClickListener {
    public final DisabledTimeActivity activity;
    public final int mode;

    public DisabledTimeClickListener2(DisabledTimeActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Created only once; later clicks reuse the picker but refresh its texts and date
                // each time.
                if (null == activity.timePicker) {
                    activity.timePicker = new DisabledTimePicker(activity, new DispatchListener(15, activity));
                }
                activity.timePicker.mStart.setText(activity.startTimeText);
                activity.timePicker.mEnd.setText(activity.endTimeText);
                activity.timePicker.mTime.setText("自定义时间");

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only minutes are zeroed; seconds and milliseconds are kept, so 14:37:22 becomes
                // 14:00:22.
                calendar.set(Calendar.MINUTE, 0);
                activity.timePicker.mOptions.setDate(calendar);

                DisabledTimePicker timePicker = activity.timePicker;
                timePicker.mOptions.show();
                // The task runs 100 ms after the picker is shown and is posted through the start
                // field's view.
                timePicker.mStart.postDelayed(new DelayedPickerTask(timePicker), 100L);
                break;

            case 1:
            default:
                // The builder is configured only when the dialog is first built, so every later
                // click reuses the same settings.
                if (null == activity.startPicker) {
                    TimePickerDialog.Builder builder
                            = new TimePickerDialog.Builder(activity, new StartDateListener(activity));

                    builder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                    // Only the first three of the six type flags are on.
                    builder.type = new boolean[]{true, true, true, false, false, false};
                    builder.centerLabel = true;
                    builder.cancelable = true;
                    builder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
                    builder.lineSpacing = 2.0f;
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
