/*
 * Singleton holding pool sizes derived from the processor count, plus an executor that runs tasks
 * on the Android main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadPool {

    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public static final ThreadPool INSTANCE;

    public final MainThreadExecutor mainExecutor;

    static {
        ThreadPool threadPool = new ThreadPool();
        INSTANCE = threadPool;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 8 processors, the core size is 9 and the maximum is 17.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }

    public ThreadPool() {
        this.mainExecutor = new MainThreadExecutor();
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // post always queues, so the runnable runs later on the main thread even when execute
            // is called from that thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
