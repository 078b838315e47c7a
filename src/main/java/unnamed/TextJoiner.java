/*
 * Concatenates any number of strings into one string, in argument order; a null element becomes
 * "null".
 */
package unnamed;

/**
 * Joins strings into one.
 */
public final class TextJoiner {
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
