/*
 * Small static helpers with no shared state.
 */
package unnamed;

/**
 * Shared helpers of the app and its library copies.
 */
public final class CalendarUtils {

    /**
     * Appends to the caller's builder, so sb keeps the added text after the call.
     */
    public static String concat(StringBuilder sb, String middle, String end) {
        sb.append(middle);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Sets two fields of the calendar, for example minute and second to 0.
     */
    public static void setFields(java.util.Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
    }

    /**
     * The front-light setting "ON", "AUTO" or "OFF" as 1, 2 or 3; anything else counts as OFF.
     */
    public static int parseMode(String mode) {
        if ("ON".equals(mode)) {
            return 1;
        }
        // Matching is exact and case-sensitive, so "on" in lower case returns 3, as does null.
        return "AUTO".equals(mode) ? 2 : 3;
    }
}
