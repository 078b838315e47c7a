/*
 * NEW_THREAD is created once at class load, and newThread() always returns it.
 */
package unnamed;

/**
 * The background scheduler: each worker runs on a new thread.
 */
public final class Schedulers {

    public static final Scheduler NEW_THREAD = new NewThreadScheduler();

    public static Scheduler newThread() {
        return NEW_THREAD;
    }
}
