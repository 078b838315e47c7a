package unnamed;

/**
 * Shared helpers of the app and its library copies.
 */
public final class CalendarUtils {

    public static String concat(StringBuilder sb, String middle, String end) {
        sb.append(middle);
        sb.append(end);
        return sb.toString();
    }
}
