/*
 * Fills the picker dialog's close image, two text views and submit button from the custom layout.
 * It then gives each view a click listener built around this holder, so the handlers can reach the
 * dialog through its public field.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;

/**
 * Binds the views of the business-hours picker layout and wires their clicks.
 */
public final class NavigationHolder implements TimePickerDialog.CustomListener {
    public final BusinessPickerDialog dialog;

    public NavigationHolder(BusinessPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void customLayout(View view) {
        // The views must be stored before the listeners are set below; a missing id leaves a null
        // field, and the setOnClickListener call on it then throws.
        dialog.imageView = view.findViewById(R.id.img_close);
        dialog.titleView = view.findViewById(R.id.tv_start_time);
        dialog.subtitleView = view.findViewById(R.id.tv_end_time);
        dialog.confirmButton = view.findViewById(R.id.btnSubmit);
        dialog.imageView.setOnClickListener(new ClickDispatcher(26, this));
        dialog.titleView.setOnClickListener(new ViewActionListener(27, this));
        dialog.subtitleView.setOnClickListener(new ActionClickListener9(10, this));
        dialog.confirmButton.setOnClickListener(new ActionClickListener5(10, this));
    }
}
