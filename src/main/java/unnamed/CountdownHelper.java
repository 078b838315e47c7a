/*
 * Keeps a count with its text view and passes it to an optional listener on request.
 */
package unnamed;

import android.widget.TextView;

/**
 * A count shown in a text view; the plus and minus buttons of a stepper change it and the
 * listener is told the new value.
 */
public final class CountdownHelper {
    public int count;
    public TextView textView;
    public OnCountChangeListener listener;

    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    /**
     * Sends the count as it stands, so set count first; with no listener, nothing is called.
     */
    public final void notifyCountChanged() {
        if (listener != null) {
            listener.onCountChanged(count);
        }
    }
}
