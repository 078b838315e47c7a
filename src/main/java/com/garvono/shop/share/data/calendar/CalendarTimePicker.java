/*
 * Puts two NumberPickers, hours 0–23 and minutes 0–59, side by side in a horizontal row, with a
 * colon centered over the middle. Both pickers use this class as their formatter so values show
 * with two digits. getHour and getMinute read their current values back.
 */
package com.garvono.shop.share.data.calendar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class CalendarTimePicker extends FrameLayout implements NumberPicker.Formatter {

    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    public CalendarTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff4f5f7);

        LinearLayout picker = new LinearLayout(context);
        picker.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        float density = context.getResources().getDisplayMetrics().density;
        // 左右留边距，上下使用负边距
        int margin = dp2Px(context, 10);
        // At density 3 the margin is 30px, so the row is inset 30px at the sides and runs 30px
        // past the frame's top and bottom.
        negativeMargin(margin, params);
        addView(picker, params);

        picker.setOrientation(LinearLayout.HORIZONTAL);

        hourPicker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        hourPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setFormatter(this);
        // NumberPicker.setTextSize exists only from API 29 and takes pixels, which is why the size
        // is multiplied by density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hourPicker.setTextSize(17 * density);
        }
        hourPicker.setMinValue(00);
        hourPicker.setMaxValue(23);
        picker.addView(hourPicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));

        minutePicker = new NumberPicker(context);
        minutePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setFormatter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            minutePicker.setTextSize(density * 16);
        }
        minutePicker.setMinValue(00);
        minutePicker.setMaxValue(59);
        LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        picker.addView(minutePicker, verticalParams);

        // The colon is added to the frame after the row, so it draws on top of it, centered
        // between the two equally weighted pickers.
        TextView split = new TextView(context);
        split.setText(":");
        split.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams splitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        splitParams.gravity = Gravity.CENTER;
        addView(split, splitParams);
    }

    @Override
    public String format(int value) {
        // Pads single digits with a leading zero: 5 shows as 05, while 12 stays 12.
        if (value < 10) {
            return "0" + value;
        }

        return String.valueOf(value);
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }

    private void negativeMargin(int margin, LayoutParams params) {
        params.setMargins(margin, -margin, margin, -margin);
    }

    private static int dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * scale + 0.5);
    }
}
