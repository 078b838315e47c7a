/*
 * Builds the text the edit would produce. It returns the replaced span unchanged to reject the
 * edit, or null to accept it as typed.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a typed amount to at most two decimals and eight whole digits; an edit that would break
 * this is dropped.
 */
public final class AmountInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // For example, typing "45" at the end of "12.3" gives "12.345", which has three decimals
        // and is rejected. A second dot is rejected too, and so are nine digits before the dot, or
        // nine digits with no dot at all.
        String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = text.indexOf('.');
        if (dot >= 0) {
            if (text.indexOf('.', dot + 1) >= 0 || text.length() - dot - 1 > 2 || dot > 8) {
                return dest.subSequence(dstart, dend);
            }
        } else if (text.length() > 8) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
