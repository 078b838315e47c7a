/*
 * Removes characters as they enter an editable field and keeps the rest in their order.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Name fields take no emoji or other pictographs: they are dropped from what is typed or pasted.
 */
public final class NameInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Any surrogate half is dropped, so every character outside the basic plane goes, not
            // only emoji; OTHER_SYMBOL also catches symbols inside the basic plane.
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // Null tells the framework to accept the source range unchanged: typing "ab" returns null,
        // while "a©" returns "a".
        return changed ? kept.toString() : null;
    }
}
