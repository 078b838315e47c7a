/*
 * Two static hooks: onError reports an error that has nowhere else to go, and onSchedule checks
 * each Runnable before Scheduler.scheduleDirect wraps it.
 */
package unnamed;

/**
 * Where errors that can no longer reach an observer end up: printed, then handed to the current
 * thread's uncaught-exception handler.
 */
public final class RxJavaPlugins {

    public static void onError(Throwable error) {
        // A null error is replaced, so the handler always receives a non-null Throwable.
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static Runnable onSchedule(Runnable run) {
        Preconditions.requireNonNull(run, "run is null");
        return run;
    }
}
