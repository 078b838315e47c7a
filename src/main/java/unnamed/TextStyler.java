/*
 * Small static helpers: two append an int to a string, two log a message plus a value at INFO
 * under a tag, and one hands a list to CommonHelper's default item animator.
 */
package unnamed;

import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Joins for log and error texts, and the item animator of a list (see CommonHelper).
 */
public final class TextStyler {
    /**
     * For example ("page ", 3) gives "page 3"; concat behaves the same way.
     */
    public static String format(String text, int value) {
        return text + value;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static void log(String message, String value, String tag) {
        Logger.log(Log.INFO, tag, message + value);
    }

    public static void logConcat(String message, String value, String tag) {
        log(message, value, tag);
    }

    public static void decorate(RecyclerView recyclerView) {
        CommonHelper.useDefaultItemAnimator(recyclerView);
    }
}
