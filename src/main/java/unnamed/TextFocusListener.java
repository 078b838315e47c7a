/*
 * Switches a ColoredEditText between its focused and normal text and hint colours when focus
 * changes, but only while colorOnFocus is set. The event is then passed on to the edit text's own
 * focusChangeListener whether or not colours changed, so that listener sees the new colours.
 */
package unnamed;

import android.view.View;

/**
 * ColoredEditText 的关联类，处理焦点改变事件。
 */
public final class TextFocusListener implements View.OnFocusChangeListener {
    public final ColoredEditText view;

    public TextFocusListener(ColoredEditText cet) {
        view = cet;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ColoredEditText editText = view;
        if (editText.colorOnFocus) {
            if (hasFocus) {
                editText.setTextColor(editText.focusTextColor);
                editText.setHintTextColor(editText.focusHintColor);
            } else {
                editText.setTextColor(editText.normalTextColor);
                editText.setHintTextColor(editText.normalHintColor);
            }
        }
        if (editText.focusChangeListener != null) {
            View.OnFocusChangeListener listener = editText.focusChangeListener;
            listener.onFocusChange(v, hasFocus);
        }
    }
}
