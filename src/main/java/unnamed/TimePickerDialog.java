/*
 * Builds and shows a picker Dialog from a Builder's settings. The constructor inflates the
 * builder's layout or the default one, sets up the wheels through DatePickerDialog, wires the
 * buttons and sets the initial time. On confirm, returnData reads the wheels' time as text, parses
 * it back into a Date with DatePickerDialog.DATE_FORMAT and hands it to the listener before the
 * dialog closes. show() opens the window at the bottom, or centred when isDialog is set, always at
 * full width and content height.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvono.shop.share.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * A time picker sheet: the wheels the builder's type asks for, a title, cancel and confirm. The
 * confirmed time goes to the builder's listener. A builder may give its own layout (which holds the
 * same wheels) and wires its buttons itself through customListener.
 */
public final class TimePickerDialog {

    /**
     * Told the time the user confirmed.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * Wires the buttons of a builder's own layout.
     */
    public interface CustomListener {
        void customLayout(View view);
    }

    public static class Builder {
        public final Context context;
        public final DateSelectListener listener;
        /**
         * Six flags handed to DatePickerDialog; by default the first three are on and the last
         * three off.
         */
        public boolean[] type = {true, true, true, false, false, false};
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public String title;
        /**
         * 0 here and in titleSize means unset, so the constructor keeps the layout's own title
         * colour and size.
         */
        public int titleColor;
        public int titleSize;
        public int contentSize;
        public int dividerColor;
        public int textColorOut;
        public int textColorCenter;
        public float lineSpacing;
        public boolean cyclic;
        public boolean centerLabel;
        public boolean cancelable = true;
        public boolean isDialog;
        public int cancelColor;
        public int submitColor;
        /**
         * 0 selects the built-in pickerview_time layout. A custom layout must hold the views
         * DatePickerDialog expects, plus tvTitle, btnCancel and btnSubmit when no customListener
         * is given.
         */
        public int layoutRes;
        public CustomListener customListener;

        public Builder(Context context, DateSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    public final Builder builder;
    public final Dialog dialog;
    public final DatePickerDialog picker;
    public final DatePickerDialog wheelTime;
    public final DateSelectListener dateSelectListener;

    public TimePickerDialog(Builder builder) {
        this.builder = builder;
        this.dateSelectListener = builder.listener;
        dialog = new Dialog(builder.context, R.style.customDialog);
        dialog.setCancelable(builder.cancelable);
        View view = LayoutInflater.from(builder.context)
                .inflate(builder.layoutRes != 0 ? builder.layoutRes : R.layout.pickerview_time, null);
        dialog.setContentView(view);
        // picker and wheelTime name the same object.
        picker = wheelTime = new DatePickerDialog(view, builder.type);
        picker.setCyclic(builder.cyclic);
        picker.setRangDate(builder.startDate, builder.endDate);
        // With a customListener, the builder's own code wires the layout and the title and button
        // lookups below are skipped, so none of the title settings apply.
        if (builder.customListener != null) {
            builder.customListener.customLayout(view);
        } else {
            TextView titleView = view.findViewById(R.id.tvTitle);
            titleView.setText(builder.title);
            if (builder.titleColor != 0) {
                titleView.setTextColor(builder.titleColor);
            }
            if (builder.titleSize != 0) {
                titleView.setTextSize(builder.titleSize);
            }
            view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
            // The listener is called first and the dialog closes afterwards, even when returnData
            // returns early.
            view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                returnData();
                dismiss();
            });
        }
        // Without a builder date the wheels start at the current time.
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        // Calendar.MONTH is zero-based, so March arrives as 2; setPicker receives it unchanged.
        picker.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    /**
     * Hands the time on the wheels to the listener.
     */
    public void returnData() {
        // Without a listener, confirm only closes the dialog.
        if (dateSelectListener == null) {
            return;
        }
        try {
            // A parse failure is only logged: the listener is not called, and the submit click
            // still dismisses the dialog.
            dateSelectListener.onDateSelected(DatePickerDialog.DATE_FORMAT.parse(picker.getTime()));
        } catch (ParseException e) {
            Logger.log(Log.ERROR, "TimePickerDialog", e.getMessage());
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(builder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
