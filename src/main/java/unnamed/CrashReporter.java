/*
 * Holds a static Logger through which logError forwards a throwable at level 1; while no logger is
 * set, the call does nothing.
 */
package unnamed;

public class CrashReporter {

    public static Logger logger;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled = true;

    public static void logError(Throwable t, String tag, String text) {
        if (logger != null) {
            logger.log(1, tag, text, t);
        }
    }

}
