/*
 * Writes an authentication error block to the Android log under tag "authErrLog": an 80-character
 * '=' separator, the key from ApiKeyProvider in framed lines when a context is given, the details,
 * and the separator again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AuthLog {
    public final static String SEPARATOR;
    static {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while(i < 80) {
            sb.append("=");
            i++;
        }
        SEPARATOR = sb.toString();
    }

    public static void logDetails(Context context, String details) {
        logLine(SEPARATOR);
        if(null != context) {
            logWrapped("key:" + ApiKeyProvider.getKey(context));
        }
        logLine(details);
        logLine(SEPARATOR);
    }

    // Writes the text framed by '|', splitting it into 78-character lines
    public static void logWrapped(String text) {
        // Text of 78 or more characters prints its first 78 and recurses on the rest, so 100
        // characters give one full line plus a 22-character line padded with 56 spaces, and
        // exactly 78 characters ends with an all-space line.
        if(text.length() < 78) {
            StringBuilder sb = new StringBuilder();
            sb.append("|");
            sb.append(text);
            int i = 0;
            while(i < 78 - text.length()) {
                sb.append(" ");
                i++;
            }
            sb.append("|");
            logLine(sb.toString());
        } else {
            logLine("|" + text.substring(0, 78) +"|");
            logWrapped(text.substring(78));
        }
    }

    public static void logLine(String details) {
        Log.i("authErrLog", details);
    }
}
