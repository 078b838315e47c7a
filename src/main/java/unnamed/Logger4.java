/*
 * Two forwarders that pass log calls, with or without a throwable, straight to Logger.
 */
package unnamed;

/**
 * Log lines of the app; see Logger.
 */
public final class Logger4 {

    public static void log(int priority, String tag, String message) {
        Logger.log(priority, tag, message);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        Logger.log(priority, tag, message, throwable);
    }
}
