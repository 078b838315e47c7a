/*
 * Hands out workers that run tasks on threads from one shared NamedThreadFactory, whose priority
 * comes from a system property.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Schedules work on a new thread.
 */
public final class NewThreadScheduler extends Scheduler {
    private static final String THREAD_NAME_PREFIX = "RxNewThreadScheduler";
    private static final String PRIORITY_KEY = "rx2.newthread-priority";

    /**
     * The property is clamped to 1..10 and defaults to 5 when missing or invalid; for example, 15
     * becomes 10.
     */
    public static final NamedThreadFactory NEW_THREAD_WORKER_FACTORY =
            new NamedThreadFactory(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
            					   Integer.getInteger(PRIORITY_KEY, Thread.NORM_PRIORITY))),
            						THREAD_NAME_PREFIX, false);

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this.threadFactory = NEW_THREAD_WORKER_FACTORY;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        // Each call builds a new ScheduledWorker on the shared factory.
        return new ScheduledWorker(threadFactory);
    }
}
