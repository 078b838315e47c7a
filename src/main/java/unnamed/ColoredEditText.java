/*
 * Edit text that installs its own TextFocusListener in the constructor and keeps any listener set
 * from outside in a field instead of letting it replace that one. Both colour pairs start as the
 * current colours, so a focus change alters nothing visible until other values are assigned.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that can switch its text and hint colours while it has the focus. A focus listener
 * set on it is kept and called after the colour switch.
 */
public class ColoredEditText extends AppCompatEditText {
    public boolean colorOnFocus;
    public int focusTextColor;
    public int focusHintColor;
    public int normalTextColor;
    public int normalHintColor;
    public View.OnFocusChangeListener focusChangeListener;

    public ColoredEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read after super has applied the XML attributes, so the starting colours are those from
        // the layout.
        normalTextColor = focusTextColor = getCurrentTextColor();
        normalHintColor = focusHintColor = getCurrentHintTextColor();
        // super is needed because the override below only stores a listener and never installs it.
        super.setOnFocusChangeListener(new TextFocusListener(this));
    }

    /**
     * false keeps the normal colours while focused.
     */
    public void setFocusChangeTextColorNormal(boolean colorOnFocus) {
        // Only stored here; the internal focus listener reads the flag when focus changes.
        this.colorOnFocus = colorOnFocus;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }
}
