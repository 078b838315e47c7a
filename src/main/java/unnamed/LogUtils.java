/*
 * Thin static forwarders to Logger, which writes every line through android.util.Log; printError
 * logs a throwable's message with its trace.
 */
package unnamed;

import android.util.Log;

/**
 * Log lines of the app; see Logger.
 */
public final class LogUtils {

    public static void log(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        Logger.log(priority, tag, message, throwable);
    }

    public static void println(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    public static void printError(Throwable throwable, int priority, String tag) {
        Logger.log(throwable, priority, tag);
    }

    public static void concatLog(String message, String value, String tag) {
        // Concatenation writes a null message or value as the text null; the line is always logged
        // at info level.
        Logger.log(Log.INFO, tag, message + value);
    }
}
