/*
 * Static helpers with no state. The text getters all reduce to getText, which trims the view's
 * text, and the join and builder helpers are plain concatenation. manufacturerOf maps a maker name
 * to a code by lower-cased substring tests.
 */
package unnamed;

import android.widget.TextView;

import java.util.Locale;

/**
 * Text of form fields, string joins for labels and logs, and the phone maker as an int code
 * (1 other, 2 Huawei, 3 Honor, 5 vivo, 6 Xiaomi/Redmi) for the launcher badge.
 */
public final class StringUtil {

    public static String getText(TextView view) {
        // Trims leading and trailing whitespace, so a field holding only spaces reads as empty.
        return view.getText().toString().trim();
    }

    public static String getInput(TextView view) {
        return getText(view);
    }

    public static String getInputText(TextView view) {
        return getText(view);
    }

    public static String textOf(TextView view) {
        return getText(view);
    }

    public static String join(String first, String second) {
        // Java string concatenation writes a null argument as "null".
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * prefix followed by the range, "start ~ end".
     */
    public static String concat(DateRange2 range, StringBuilder prefix) {
        return Logger3.formatRange(range, prefix);
    }

    public static StringBuilder builderOf(String first, String value, String third) {
        return new StringBuilder(first).append(value).append(third);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static int manufacturerOf(String manufacturer) {
        // Null becomes empty and so falls through to 1. Locale.ROOT keeps the lower-casing
        // independent of the device language.
        String name = manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
        // The first matching test wins; for example, a name containing both huawei and honor gives
        // 2.
        if (name.contains("huawei")) {
            return 2;
        }
        if (name.contains("honor")) {
            return 3;
        }
        if (name.contains("vivo")) {
            return 5;
        }
        if (name.contains("xiaomi") || name.contains("redmi")) {
            return 6;
        }
        return 1;
    }

    /**
     * Same result as manufacturerOf.
     */
    public static int romTypeOf(String manufacturer) {
        return manufacturerOf(manufacturer);
    }
}
