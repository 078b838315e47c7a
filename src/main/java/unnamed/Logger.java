/*
 * Every overload ends in Log.println: the throwable forms append a newline and the stack trace to
 * the message, and the throwable-first form uses the throwable's own message as text.
 */
package unnamed;

import android.util.Log;

/**
 * Log lines of the app; level as android.util.Log (4 info, 6 error).
 */
public final class Logger {

    public static void log(int priority, String tag, String message) {
        // String.valueOf turns a null tag or message into the text null before it reaches
        // Log.println.
        Log.println(priority, String.valueOf(tag), String.valueOf(message));
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        log(priority, tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void log(Throwable throwable, int priority, String tag) {
        // The throwable must be non-null here; a null message from it is logged as the text null,
        // followed by the trace.
        log(priority, tag, throwable.getMessage(), throwable);
    }

    public static void error(String tag, String where, Throwable throwable) {
        log(Log.ERROR, tag, where, throwable);
    }

    public static String getCouponTypeName(Integer couponType) {
        return Logger2.getCouponTypeName(couponType);
    }
}
