/*
 * Stateless helpers called by the award option listeners. select gives a tab group a consistent
 * look, newPicker configures a TimePickerDialog through its builder, and showPicker prepares the
 * screen and the picker's date right before display. The listeners keep the built pickers
 * themselves and call showPicker on each open.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garvono.shop.share.R;

import java.util.Calendar;

/**
 * Helpers shared by the award editors: the selected/plain look of their option tabs, and the
 * start/end time pickers (built once, reset to the current hour on each open).
 */
public final class AwardTabStyle {
    private AwardTabStyle() {
    }

    /**
     * selected gets white text on bg_calendar_selected; each of others gets the primary colour
     * with no background.
     */
    public static void select(Context context, TextView selected, TextView... others) {
        selected.setTextColor(DisplayUtils.getColor(context, R.color.colorWhite));
        selected.setBackgroundResource(R.drawable.bg_calendar_selected);
        // With no others passed, only selected is restyled.
        for (TextView other : others) {
            other.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
            // Resource id 0 removes any background, undoing bg_calendar_selected on a tab that was
            // selected before.
            other.setBackgroundResource(0);
        }
    }

    /**
     * Builds a date-and-hour picker titled title that reports to listener.
     */
    public static TimePickerDialog newPicker(Context context, String title, TimePickerDialog.DateSelectListener listener) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(context, listener);
        builder.dividerColor = DisplayUtils.getColor(context, R.color.divider);
        // Only the first four of the six wheel flags are true; the last two stay hidden.
        builder.type = new boolean[]{true, true, true, true, false, false};
        builder.centerLabel = true;
        // The picker can be dismissed without choosing a value.
        builder.cancelable = true;
        builder.textColorOut = DisplayUtils.getColor(context, R.color.text9);
        builder.textColorCenter = DisplayUtils.getColor(context, R.color.text3);
        builder.lineSpacing = 2.0f;
        builder.title = title;
        builder.titleColor = DisplayUtils.getColor(context, R.color.text6);
        builder.titleSize = 18;
        builder.contentSize = 18;
        return new TimePickerDialog(builder);
    }

    /**
     * Hides the keyboard of activity, resets picker to the current hour and shows it.
     */
    public static void showPicker(android.app.Activity activity, TimePickerDialog picker) {
        // The keyboard is hidden first so it does not cover the picker. Both the service and the
        // decor view are checked for null, since peekDecorView returns null before the window's
        // decor exists.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = activity.getWindow().peekDecorView();
        if (decorView != null && imm != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
        // Example: opened at 14:37:52, the picker starts at 14:00:00 today; milliseconds are not
        // touched. Each open discards whatever date the picker last showed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        picker.setDate(calendar);
        picker.show();
    }
}
