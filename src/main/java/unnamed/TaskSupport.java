/*
 * Holds LatchHolder, whose one-count latch lets a thread block until the task counts it down.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Helpers for waiting on a task.
 */
public final class TaskSupport {

    /**
     * Released once when the awaited task completes.
     */
    public static final class LatchHolder<TResult> implements OnFailureListener {
        /**
         * Count 1: a single countDown releases every waiter, and later countDown calls do nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);
    }
}
