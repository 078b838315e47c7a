/*
 * Shows or hides the end compound drawable whenever focus or text changes. An ACTION_UP inside
 * that icon's strip empties the field. Start, top and bottom drawables already set on the view are
 * kept whenever the icon is toggled.
 */
package com.app.common.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end: shown while the field has focus and holds text,
 * a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // The icon is 1.2 times the text size, e.g. 36 px for 30 px text.
            // setCompoundDrawablesRelative uses the drawable's existing bounds, so the bounds must
            // be set here.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once at construction so the starting state matches: without focus there is no icon.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && length() > 0;
        // Relative drawables are used so that index 2 is the end side in both layout directions.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Whatever drawable sits at the end counts, so the tap area exists only while the icon is
        // shown.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit test is horizontal only. In left-to-right layout, a 200 px wide view with 10
            // px right padding and a 36 px icon accepts x from 154 onward. In right-to-left layout
            // the strip is mirrored and accepts x up to paddingLeft + 36.
            int iconStart = rtl ? getPaddingLeft() + end.getBounds().width() : getWidth() - getPaddingRight() - end.getBounds().width();
            if (rtl ? x <= iconStart : x >= iconStart) {
                // Emptying the text fires onTextChanged, which hides the icon again. Returning
                // true keeps this release from reaching the EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
