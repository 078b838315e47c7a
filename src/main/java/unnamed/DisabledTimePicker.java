/*
 * Builds the time picker dialog for a DisabledTimeActivity, with a custom layout, cyclic wheels,
 * colors and sizing. A FilterViewBinder serves as the listener for the custom layout. When the
 * dialog exposes its wheel picker, a change listener bound to this object is installed, along with
 * one selection listener shared by five wheels.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

public final class DisabledTimePicker {
    public final BusinessPickerDialog.SelectListener callback;
    public final Context context;
    public Button mBtn_confirm;
    public TextView mEnd;
    public ImageView mIconBack;
    public TimePickerDialog mOptions;
    public int mSelecteMode = 1;
    public TextView mStart;
    public TextView mTime;

    public DisabledTimePicker(DisabledTimeActivity activity, BusinessPickerDialog.SelectListener listener) {
        this.context = activity;
        this.callback = listener;
        // Builder fields are assigned directly and must all be set before the TimePickerDialog is
        // constructed from the builder.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, null);
        FilterViewBinder pickListener = new FilterViewBinder(this);
        builder.layoutRes = R.layout.picker_view_business;
        builder.customListener = pickListener;
        // Six column flags, of which only the fourth and fifth are on, so just those columns are
        // offered.
        builder.type = new boolean[]{false, false, false, true, true, false};
        builder.cyclic = true;
        builder.centerLabel = false;
        builder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
        builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
        builder.lineSpacing = 1.9f;
        builder.contentSize = 18;
        // The dialog is kept in mOptions. Its picker may be null, in which case the wheel hookup
        // below is skipped.
        DatePickerDialog wheels = (this.mOptions = new TimePickerDialog(builder)).picker;
        if (wheels != null) {
            wheels.selectChangeListener = new DisabledTimeChangeListener(this);
            // One shared listener reacts to a change on any of the wheels
            ValueCallbackAdapter selectionListener = new ValueCallbackAdapter(wheels);
            wheels.yearWheel.setOnItemSelectedListener(selectionListener);
            wheels.monthWheel.setOnItemSelectedListener(selectionListener);
            wheels.dayWheel.setOnItemSelectedListener(selectionListener);
            wheels.hourWheel.setOnItemSelectedListener(selectionListener);
            wheels.minuteWheel.setOnItemSelectedListener(selectionListener);
        }
    }
}
