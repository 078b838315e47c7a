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

    /**
     * The front-light setting "ON", "AUTO" or "OFF" as 1, 2 or 3; anything else counts as OFF.
     */
    public static int parseMode(String mode) {
        if ("ON".equals(mode)) {
            return 1;
        }
        return "AUTO".equals(mode) ? 2 : 3;
    }
}
