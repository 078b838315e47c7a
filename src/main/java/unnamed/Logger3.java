/*
 * A set of static helpers: log forwarders to Logger, period labels built by appending a
 * DateRange2's start and end to a caller's prefix, trimmed TextView text, and small helpers for
 * int-coded enums whose codes begin at 1. Many methods are plain aliases of one shared
 * implementation. A change to formatRange, getText, enumValues or ordinalOf therefore affects
 * every alias that calls it.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

/**
 * Log lines of the app with their throwable, the period labels of the statistics pages, the text
 * of form fields, and the compare helpers of the int-coded enums (codes start at 1).
 */
public final class Logger3 {

    public static void log(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        Logger.log(priority, tag, message, throwable);
    }

    public static void error(int priority, String tag, String message, Throwable throwable) {
        Logger.log(priority, tag, message, throwable);
    }

    public static void log(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void logError(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void handleError(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void logException(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void logThrowable(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void logServerError(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void report(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    /**
     * prefix followed by "start ~ end", e.g. "今天: 2024-05-01 06:00:00 ~ 2024-05-02 05:59:59".
     */
    public static String formatRange(DateRange2 range, StringBuilder prefix) {
        // The caller's StringBuilder is changed in place before it becomes the result, so reusing
        // one builder for a second range leaves the first label in front of the new one.
        return prefix.append(range.start).append(" ~ ").append(range.end).toString();
    }

    public static String formatPeriodLabel(DateRange2 range, StringBuilder prefix) {
        return formatRange(range, prefix);
    }

    public static String describeRange(DateRange2 range, StringBuilder prefix) {
        return formatRange(range, prefix);
    }

    public static String appendRange(DateRange2 range, StringBuilder prefix) {
        return formatRange(range, prefix);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatLabel(String first, String second) {
        return first + second;
    }

    public static String format(String first, String second) {
        return first + second;
    }

    /**
     * The trimmed text of a field.
     */
    public static String getText(TextView view) {
        // Leading and trailing whitespace is removed, so a field holding only spaces yields the
        // empty string.
        return view.getText().toString().trim();
    }

    public static String getTextValue(TextView view) {
        return getText(view);
    }

    public static String getContent(TextView view) {
        return getText(view);
    }

    public static String getTime(TextView view) {
        return getText(view);
    }

    public static String parseTime(TextView view) {
        return getText(view);
    }

    /**
     * Returns the trimmed field text as it is; no time parsing happens here.
     */
    public static String getTimeMillis(TextView view) {
        return getText(view);
    }

    public static boolean isEmpty(TextView view) {
        // True for an empty field and for one holding only whitespace, because getText trims
        // first.
        return getText(view).isEmpty();
    }

    public static boolean isEmptyText(TextView view) {
        return isEmpty(view);
    }

    /**
     * The codes 1..count of an int-coded enum.
     */
    public static int[] enumValues(int count) {
        // A negative count makes the array allocation throw; count 3 gives {1, 2, 3}, and count 0
        // gives an empty array.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] facingCodes(int count) {
        return enumValues(count);
    }

    /**
     * Position of a code in its enum; 0 is no value.
     */
    public static int ordinalOf(int code) {
        // Code 0 throws NullPointerException instead of yielding -1; otherwise code 1 maps to
        // position 0 and code 3 to position 2.
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }

    public static boolean matches(int code, int other) {
        // Codes compare by plain int equality, so 0 matches only 0.
        return code == other;
    }

    public static boolean isEnabled(int code, int other) {
        return code == other;
    }

    public static boolean matchesType(int code, int other) {
        return code == other;
    }

    public static boolean isSame(int code, int other) {
        return code == other;
    }

    public static String optionNameFromId(Integer couponType) {
        // Uses Logger2's name table, so a null or unknown type gives the empty string.
        return Logger2.getCouponTypeName(couponType);
    }
}
