/*
 * Wraps a wheel time picker in a custom business layout and holds a SelectListener that takes a
 * start and an end time string. The constructor configures a TimePickerDialog.Builder, builds the
 * dialog and then attaches listeners to the inner picker's wheels. A NavigationHolder set as the
 * custom layout listener and a StatusTextListener set for selection changes both receive this
 * instance.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

public final class BusinessPickerDialog {

    public interface SelectListener {
        void onSelected(String startTime, String endTime);
    }

    public final Context context;
    public final SelectListener listener;
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public Button confirmButton;

    public TimePickerDialog pickerView;
    public int selectedMode = 1;

    public BusinessPickerDialog(BaseActivity5 context, SelectListener listener) {
        this.context = context;
        this.listener = listener;
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(context, null);
        builder.layoutRes = R.layout.picker_view_business;
        builder.customListener = new NavigationHolder(this);
        builder.type = new boolean[] { false, false, false, true, true, false};
        builder.cyclic = true;
        builder.isDialog = false;
        builder.textColorOut = DisplayUtils.getColor(context, R.color.text9);
        builder.textColorCenter = DisplayUtils.getColor(context, R.color.text3);
        builder.lineSpacing = 1.9f;
        builder.contentSize = 18;
        pickerView = new TimePickerDialog(builder);
        // This must run after pickerView is assigned because it reads pickerView.picker, and it
        // does nothing when that picker is null.
        setupPickerListener();
    }

    private void setupPickerListener() {
        DatePickerDialog picker = pickerView.picker;
        if (picker == null) {
            return;
        }
        picker.selectChangeListener = new StatusTextListener(this);
        // One callback instance, built around the whole picker, is shared by the year, month, day
        // and hour wheels.
        ValueCallbackAdapter callback = new ValueCallbackAdapter(picker);
        picker.yearWheel.setOnItemSelectedListener(callback);
        picker.monthWheel.setOnItemSelectedListener(callback);
        picker.dayWheel.setOnItemSelectedListener(callback);
        picker.hourWheel.setOnItemSelectedListener(callback);
    }

}
