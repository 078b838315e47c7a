/*
 * Builds a time picker dialog for ShopSettingActivity from a custom layout, a layout binder that
 * receives this picker, and a dispatcher callback that also receives it. The listener passed in is
 * only stored in a field. The dialog is configured for non-cyclic wheels with centred labels, two
 * text colours and fixed spacing and text size.
 */
package com.garvono.shop.share.platform;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.garvono.shop.share.R;

import unnamed.CallbackDispatcher2;
import unnamed.DisplayUtils;
import unnamed.AdvanceTimeLayoutBinder;
import unnamed.SwitchListener;
import unnamed.TimePickerDialog;

public final class AdvanceTimePicker {
    public final AdvanceTimeListener listener;

    public TimePickerDialog pickerView;
    public ImageView coverImage;
    public Switch enableSwitch;
    public Button confirmButton;
    public LinearLayout container;

    public boolean initialized = false;
    public boolean enabled;

    public AdvanceTimePicker(ShopSettingActivity activity, SwitchListener listener) {
        this.listener = listener;
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, new CallbackDispatcher2(19, this));
        builder.layoutRes = R.layout.picker_view_advance_time;
        builder.customListener = new AdvanceTimeLayoutBinder(this);
        builder.type = new boolean[]{false, false, false, true, true, false};
        builder.centerLabel = true;
        builder.cyclic = false;
        builder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
        builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
        builder.lineSpacing = 1.9f;
        builder.contentSize = 18;
        // The dialog is created once, in the constructor, from all the builder settings above.
        pickerView = new TimePickerDialog(builder);
    }

    public interface AdvanceTimeListener {
    }
}
