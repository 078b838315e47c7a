/*
 * Singleton that holds a background thread pool and the main-thread executor taken from
 * ThreadPool.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();
    public final ThreadPool.MainThreadExecutor callbackHandler;
    public final ThreadPoolExecutor executor;

    public interface Task {
        interface Callback {
            void onFinished(Object result);
        }
    }

    public TaskExecutor() {
        // 后台任务线程池
        ThreadPoolExecutor pool = new ThreadPoolExecutor(ThreadPool.CORE_POOL_SIZE, ThreadPool.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Core threads also stop after one idle second. Because the LinkedBlockingQueue is
        // unbounded, ThreadPoolExecutor never grows beyond the core size; extra tasks wait in the
        // queue instead.
        pool.allowCoreThreadTimeOut(true);

        this.executor = pool;
        this.callbackHandler = ThreadPool.INSTANCE.mainExecutor;
    }
}
