/*
 * A dialog that adjusts a service's time by whole minutes. The text field is the single source of
 * the value: a watcher parses it into addMinutes on every change. The minus and plus buttons write
 * addMinutes minus or plus one back as text, which the watcher then parses again. Confirm passes
 * the value on and closes the dialog, while cancel only closes it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 计时调整: shows how long the service has left (or is over) and takes the minutes to add (or,
 * below zero, to take off). Confirm hands addMinutes to confirmListener as "which".
 */
public final class AddTimeDialog extends WidthRatioDialog {
    public final TextView remainingText;
    public final EditText minutesInput;
    public int addMinutes;
    public long elapsedMinutes;
    public DialogInterface.OnClickListener confirmListener;

    public AddTimeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_add_time);
        remainingText = findViewById(R.id.tv_remaining);
        minutesInput = findViewById(R.id.edt_minutes);
        minutesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text and a lone minus sign, which appears while a negative number is
                    // being typed, count as 0 instead of failing to parse. For example "-" gives 0
                    // and "-15" gives -15.
                    addMinutes = TextUtils.isEmpty(s) || "-".contentEquals(s) ? 0 : Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    addMinutes = 0;
                }
            }
        });
        // The buttons step from the last parsed value, so pressing minus on an empty field writes
        // "-1".
        findViewById(R.id.img_minus).setOnClickListener(v -> minutesInput.setText(String.valueOf(addMinutes - 1)));
        findViewById(R.id.img_plus).setOnClickListener(v -> minutesInput.setText(String.valueOf(addMinutes + 1)));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                // The dialog itself is passed as the DialogInterface and the minutes as "which".
                // The listener runs before dismiss.
                confirmListener.onClick(this, addMinutes);
            }
            dismiss();
        });
    }
}
