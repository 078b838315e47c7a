/*
 * The custom-layout hook of AdvanceTimePicker. It looks up the layout's views, stores them on the
 * picker and wires them. The switch keeps picker.enabled and the wheels' visibility in step, and
 * confirm asks pickerView to return its data. initialized is set last, once every view field is
 * filled.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.platform.AdvanceTimePicker;

/**
 * Binds the advance-time picker's own layout: close, the on/off switch that shows or hides the
 * wheels, and confirm, which hands the chosen time (or "off") to the picker's listener.
 */
public final class AdvanceTimeLayoutBinder implements TimePickerDialog.CustomListener {
    public final AdvanceTimePicker picker;

    public AdvanceTimeLayoutBinder(AdvanceTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void customLayout(View view) {
        picker.coverImage = view.findViewById(R.id.img_close);
        picker.enableSwitch = view.findViewById(R.id.sw_switch);
        picker.confirmButton = view.findViewById(R.id.btn_confirm);
        picker.container = view.findViewById(R.id.ly_container);
        picker.coverImage.setOnClickListener(v -> picker.pickerView.dismiss());
        picker.enableSwitch.setOnCheckedChangeListener((button, checked) -> {
            picker.enabled = checked;
            // INVISIBLE rather than GONE keeps the container's space, so the layout does not
            // change size when the switch is flipped.
            picker.container.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        });
        picker.confirmButton.setOnClickListener(v -> picker.pickerView.returnData());
        picker.initialized = true;
    }
}
