/*
 * Creates daemon worker threads named "CommonPool-worker-N", where N comes from a shared counter
 * incremented before use, so the first thread gets 1; daemon threads never keep the JVM alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonPoolThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;

    public CommonPoolThreadFactory(AtomicInteger atomicInteger) {
        this.counter = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "CommonPool-worker-" + this.counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
